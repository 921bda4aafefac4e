/*
 * Contract for one payment channel: pay starts a payment from an activity, and the other three
 * methods set, clear and return its listener.
 */
package com.brivivo.app.cheok.pay.dao;

import android.app.Activity;

import com.brivivo.app.cheok.pay.OnPayListener;

/**
 * 支付方式接口：每种支付渠道实现一个，PayProxy 把调用转给当前设置的实现
 */
public interface PayInterface {

    /**
     * 发起支付
     *
     * @param activity 发起支付的页面
     * @param info     支付信息
     */
    void pay(Activity activity, String info);

    void setOnPayListener(OnPayListener onPayListener);

    void removePayListener();

    OnPayListener getOnPayListener();
}
