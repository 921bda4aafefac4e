/*
 * Wraps an IActionSheet delegate, ActionSheetImpl by default, and forwards every setter, listener
 * and show/dismiss call to it, so callers configure and display an action sheet through one
 * object. getInstant builds a fresh instance each time, and setActionSheetProxy can swap the
 * delegate. The expected order is to configure, then call show(context), then dismiss(); after
 * dismiss the delegate is cleared and a new instance is needed.
 */
package com.brivivo.app.commonlib.util;

import android.content.Context;
import android.support.annotation.StringRes;

import com.brivivo.app.commonlib.util.actionsheet.ActionSheetImpl;
import com.brivivo.app.commonlib.util.actionsheet.IActionSheet;

public class ActionSheetUtil implements IActionSheet,IActionSheet.ActionSheetInterface{

    /**
     * Holds the most recently created instance; each getInstant call overwrites it.
     */
    private static ActionSheetUtil mActionSheetUtil;

    /**
     * Returns a new instance on every call rather than reusing the stored one, so settings from an
     * earlier sheet never carry over.
     */
    public static ActionSheetUtil getInstant(){
        mActionSheetUtil = new ActionSheetUtil();
        return mActionSheetUtil;
    }

    private IActionSheet mIActionSheet;

    /**
     * Replaces the delegate outright. Settings made before this call went to the previous delegate
     * and are not copied, so call it before any setter.
     */
    public void setActionSheetProxy(IActionSheet actionSheetInterface){
        this.mIActionSheet = actionSheetInterface;
    }

    private ActionSheetUtil() {
        mIActionSheet = new ActionSheetImpl();
    }

    @Override
    public void setCancelText(String text) {
        mIActionSheet.setCancelText(text);
    }

    @Override
    public void setCancelText(@StringRes int text) {
        mIActionSheet.setCancelText(text);
    }

    @Override
    public void setCancelTextColor(int color) {
        mIActionSheet.setCancelTextColor(color);
    }

    @Override
    public void setCancelTextSize(int sizeDifference) {
        mIActionSheet.setCancelTextSize(sizeDifference);
    }

    @Override
    public void setTitleText(String text) {
        mIActionSheet.setTitleText(text);
    }

    @Override
    public void setTitleText(@StringRes int text) {
        mIActionSheet.setTitleText(text);
    }

    @Override
    public void setTitleTextColor(int color) {
        mIActionSheet.setTitleTextColor(color);
    }

    @Override
    public void setTitleTextSize(int sizeDifference) {
        mIActionSheet.setTitleTextSize(sizeDifference);
    }

    @Override
    public void setItemData(String... itemString) {
        mIActionSheet.setItemData(itemString);
    }

    @Override
    public void showTitle(boolean isShow) {
        mIActionSheet.showTitle(isShow);
    }

    @Override
    public void setOnItemClickListner(OnItemClickListener listener) {
        mIActionSheet.setOnItemClickListner(listener);
    }

    @Override
    public void setOnClearClickListener(OnClearClickListener listener) {
        mIActionSheet.setOnClearClickListener(listener);
    }

    @Override
    public ActionSheetInterface getActionSheetInterface() {
        return mIActionSheet.getActionSheetInterface();
    }

    @Override
    public void setClearText(String text) {
        mIActionSheet.setClearText(text);
    }

    @Override
    public void setClearText(@StringRes int text) {
        mIActionSheet.setClearText(text);
    }

    @Override
    public void setClearTextColor(int color) {
        mIActionSheet.setClearTextColor(color);
    }

    @Override
    public void setClearTextSize(int sizeDifference) {
        mIActionSheet.setClearTextSize(sizeDifference);
    }

    @Override
    public void showClear(boolean isShow) {
        mIActionSheet.showClear(isShow);
    }

    @Override
    public void hiddenCancel(boolean isHidden) {
        mIActionSheet.hiddenCancel(isHidden);
    }

    @Override
    public void removeAllListener() {
        mIActionSheet.removeAllListener();
    }

    @Override
    public void show(Context context) {
        // Shows through the delegate's ActionSheetInterface rather than through the delegate
        // itself, so a proxy must return a working interface from getActionSheetInterface.
        mIActionSheet.getActionSheetInterface().show(context);
    }

    @Override
    public void dismiss() {
        mIActionSheet.getActionSheetInterface().dismiss();
        // Drops the delegate after dismissing, so any later call on this instance finds it null;
        // get a new instance from getInstant instead.
        mIActionSheet = null;
    }
}
