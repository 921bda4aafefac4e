/*
 * Reports payment availability with fixed answers: WeChat pay is unavailable, the wallet counts as
 * installed, and no payment password is treated as set.
 */
package com.brivivo.app.cheok.pay;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 可用支付工具类
 */
public class PayUtil {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * 微信支付是否可用
     *
     * @return 固定返回false
     */
    public static boolean isWxPayAvailable() {
        return false;
    }

    /**
     * 最新版手机钱包可用
     *
     * @return 固定返回true
     */
    public static boolean isPackageInstalled() {
        return true;
    }

    /**
     * 手机钱包是否设置支付密码
     *
     * @return 固定返回false
     */
    public static boolean isHasPayPwd() {
        return false;
    }
}
