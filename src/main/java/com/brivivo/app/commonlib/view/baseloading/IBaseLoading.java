/*
 * Contract for a view that switches between loading states (in progress, success, network failure,
 * request failure, no data and a custom state) and lets callers restyle it. The state is set
 * through the handle methods, while the setters change the hint and progress images, the hint and
 * body text, the retry listeners and the click button's text, colour and background.
 */
package com.brivivo.app.commonlib.view.baseloading;

import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.view.View;

public interface IBaseLoading {

    void setRetryListener(View.OnClickListener onClickListener);

    /**
     * 自定义Retry监听
     *
     * @param onClickListener
     */
    void setCustomRetryListener(View.OnClickListener onClickListener);

    /*记载中*/
    void handleProgress();

    /*请求成功*/
    void handleSuccess();

    /*网络错误*/
    void handleNetworkFailed();

    /*请求失败*/
    void handleRequestFailed();

    /*没有数据*/
    void handleNoData();

    void handleCustom();

    /**
     * Takes an int drawable, while the progress image can be given either as an int or as a
     * Drawable object.
     */
    void setHintImage(int drawable);

    void setProgressImage(int drawable);

    void setProgressImage(Drawable drawable);

    void setHintMessage(@StringRes int stringRes);

    void setHintMessage(String message);

    void setBaseLoadingText(String str);

    void setClickText(String s);

    void setClickText(@StringRes int stringRes);

    void setClickRoundBackGround(int resId);

    void setClickTextColor(int resId);
}
