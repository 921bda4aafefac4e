/*
 * Builds a centered Android toast from an inflated layout and tracks whether one is showing
 * through a flag shared by every instance. makeToast must run first, because it creates the Toast
 * and finds the message and image views that setText and setIcon later change. show displays the
 * toast, sets the flag and posts a runnable that clears the flag after mShowDuration milliseconds,
 * a value that setDuration sets. While the flag is set, further show calls on any instance return
 * without displaying anything.
 */
package com.brivivo.app.commonlib.hint.toast;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivo.app.commonlib.R;

/**
 * 这是一个默认的Toast样式.
 */
public class CommonToastStyle implements ToastInterface {
    /**
     * Status showing
     */
    public static boolean isShowing = false;

    /**
     * the Context
     */
    private Context mContext;
    /**
     * These stay null until makeToast finds them, so setText and setIcon do nothing before then,
     * or when makeToast got null tips or a zero icon.
     */
    ImageView mToastImg;
    TextView mToastText;
    private Toast mToast;

    /**
     * The showing duration
     */
    int mShowDuration;
    /**
     * This Handler is bound to the looper of the thread that builds the object, so the delayed
     * hide runs there.
     */
    private Handler mHandle = new Handler();
    /**
     * I will hide Toast .
     */
    private Runnable hideRunnable = new Runnable() {
        public void run() {
            // This only clears the flag and does not cancel the system toast, which keeps its own
            // short length.
            dismiss();
        }
    };

    private WindowManager.LayoutParams params;

    public CommonToastStyle(Context mContext) {
        // The application context is kept instead of the caller's, so an Activity passed in is not
        // held.
        this.mContext = mContext.getApplicationContext();
    }

    @Override
    public void setText(int stringResId) {
        setText(mContext.getString(stringResId));
    }

    @Override
    public void setText(CharSequence charSequence) {
        // Null or empty text is ignored, and the previous message stays in place.
        if (mToastText != null && !TextUtils.isEmpty(charSequence)) {
            mToastText.setText(charSequence);
        }
    }

    @Override
    public void setIcon(@DrawableRes int resId) {
        if (mToastImg != null && resId != 0) {
            mToastImg.setImageResource(resId);
        }
    }


    @Override
    public ToastInterface makeToast(int type, CharSequence tips, int iconRes) {
        // The toast length is always short here, and mShowDuration only decides when the flag
        // clears. Each call replaces the previous toast and its view.
        mToast = Toast.makeText(mContext, tips, Toast.LENGTH_SHORT);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayoutView = inflater.inflate(getLayoutByType(type), null);

        mToast.setView(mLayoutView);
        mToast.setGravity(Gravity.CENTER, 0, 0);

        // Views are looked up only when there is something to put in them, so makeToast(1, null,
        // icon) leaves mToastText pointing at an earlier toast's view.
        if (tips != null) {
            mToastText = (TextView) mLayoutView.findViewById(R.id.tv_message);
            mToastText.setText(tips);
        }
        if (iconRes != 0) {
            mToastImg = (ImageView) mLayoutView.findViewById(R.id.show_img);
            mToastImg.setImageResource(iconRes);
        }

        return this;
    }

    /**
     * 0: plain text toast, 1: toast with image; anything else falls back to the plain one.
     */
    @LayoutRes
    public int getLayoutByType(int type) {
        switch (type) {
            case 0:
                return com.brivivo.app.commonlib.R.layout.common_lib_toast_layout;
            case 1:
                return com.brivivo.app.commonlib.R.layout.common_lib_showimg_dialog;
            default:
                return com.brivivo.app.commonlib.R.layout.common_lib_toast_layout;
        }
    }


    @Override
    public void show() {
        try {
            // The flag is static, so a toast shown by any instance blocks this one until that
            // toast's hide runnable has run.
            if (isShowing) {
                return;
            }
            mToast.show();
            isShowing = true;
            // If setDuration was never called, mShowDuration is 0 and the flag clears on the next
            // handler pass. Calling show before makeToast throws on the null toast, and the catch
            // only prints the error.
            mHandle.postDelayed(hideRunnable, mShowDuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void dismiss() {
        isShowing = false;
    }

    /**
     * Time for Toast to display into the form .
     * <p> 0 means short, 1 means long, any other value is taken as milliseconds.
     *
     * @param second The setting time
     */
    @Override
    public ToastInterface setDuration(int second) {
        switch (second) {
            case 0:
                mShowDuration = ToastProxy.SHORT_DELAY;
                break;
            case 1:
                mShowDuration = ToastProxy.LONG_DELAY;
                break;
            default:
                // The value is taken as milliseconds, so setDuration(2) gives 2 ms rather than 2
                // seconds.
                mShowDuration = second;
                break;
        }
        return this;
    }

}
