/*
 * This is the contract for a brief on-screen hint: makeToast builds it, the setters change its
 * text, icon and duration, and show and dismiss control it.
 */
package com.brivivo.app.commonlib.hint.toast;

import android.support.annotation.DrawableRes;

/**
 * 向Activity or Fragment 展示短暂的提示信息;
 */
public interface ToastInterface {

	void show();

	void dismiss();

	void setText(int res);

	void setText(CharSequence message);

	void setIcon(@DrawableRes int res);

	ToastInterface setDuration(int second);

	ToastInterface makeToast(int type, CharSequence tips, int iconRes);

}
