package com.brivivo.app.commonlib.hint.toast;

import android.content.Context;
import android.support.annotation.DrawableRes;

/**
 * <p>提示最大的作用就是对当前请求结果,命令执行结果和更正操作的提示,简而言之,就是向用户汇报当前自己正在做什么,
 * 让用户知道到底还需要等待多久.
 * <p>这个是 Toast 使用的一个包装类, 你可以怎么说,他是Toast 的一个代理类.
 * <p>你是否苦恼于每个App 都需要为自己的App 设置不同风格的Toast? 那么 看你的需求,
 * 如果你需要的仅仅只是一个Toast 的文案, 那你可以 setText...(...); 然后 show(); 不用管他.
 * <p>如果你的文案是从多个界面传递过来或是集中,暂时也无所谓, 没有关系,你可以单独setText... 这个不用改变,然后直接显示.
 * 甚至说,你要个表情图,那你就看下面一个方法,我给你个图标就可以了.
 *
 * @describe: 你可以 setText...() 方法;  setIcon(...);
 */
public class ToastProxy implements ToastInterface {

    /**
     * Every call is forwarded to this instance; replacing it drops the toast built on the old one.
     */
    ToastInterface mToastInterface;


    /**
     * The Long  display showing
     */
    final static int LONG_DELAY = 3000;
    /**
     * The short display showing
     */
    final static int SHORT_DELAY = 1500;


    /**
     * Uses the default CommonToastStyle.
     *
     * @param mContext
     */
    public ToastProxy(Context mContext) {
        mToastInterface = new CommonToastStyle(mContext);
    }

    /**
     * 如果,你有需要自己的Toast 那么调用这个方法设置就好了.
     *
     * @param aikaToast use new Toast
     */
    public void setAikaToastInterface(ToastInterface aikaToast) {
        // Not checked for null; a null here makes every later call throw.
        mToastInterface = aikaToast;
    }

    @Override
    public void show() {
        mToastInterface.show();

    }

    @Override
    public void dismiss() {
        mToastInterface.dismiss();

    }

    @Override
    public void setText(CharSequence message) {
        mToastInterface.setText(message);

    }

    @Override
    public void setText(int res) {
        mToastInterface.setText(res);

    }

    @Override
    public void setIcon(@DrawableRes int res) {
        mToastInterface.setIcon(res);
    }

    @Override
    public ToastInterface setDuration(int second) {
        // Returns the delegate, not this proxy, so chained calls skip the proxy.
        return mToastInterface.setDuration(second);
    }

    @Override
    public ToastInterface makeToast(int type, CharSequence tips, int iconRes) {
        // Returns the delegate; later setText or show calls on the result bypass any delegate
        // swapped in afterwards.
        return mToastInterface.makeToast(type, tips, iconRes);
    }

}
