/*
 * AikaDialog hands every display, content and button call to a DialogController that it creates
 * for itself. The nested Builder writes settings into a DialogController.DialogParams object.
 * create() then builds a new dialog from the params' context and applies those params to that
 * dialog's controller. Dismissing through AikaDialog can also clear the cached dialog held by the
 * DialogManager singleton.
 */
package com.brivivo.app.cheok.common.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class AikaDialog implements AikaDialogInterface {

    /**
     * Public so that Builder.create can apply its params to it. It is assigned once, in the
     * constructor.
     */
    public DialogController mDialogController;

    public AikaDialog(Context context) {
        // The controller receives this dialog as well as the context.
        mDialogController = new DialogController(context, this);
    }

    public void setIcon(@DrawableRes int resId) {
        mDialogController.setIcon(resId);
    }

    public void setTitle(@StringRes int resId) {
        mDialogController.setTitle(resId);
    }

    public void setTitle(String content) {
        mDialogController.setTitle(content);
    }

    /**
     * The colour resource and the start/end range are passed to the controller unchanged, with no
     * bounds check at this level.
     */
    public void setSpannableTitle(@ColorRes int resId, int start, int end) {
        mDialogController.setSpannableTitle(resId, start, end);
    }

    public void setMessage(@StringRes int resId) {
        mDialogController.setMessage(resId);
    }

    public void setMessage(String content) {
        mDialogController.setMessage(content);
    }

    public void setMessageTextBold(boolean isBold) {
        mDialogController.setMessageTextBold(isBold);
    }

    /**
     * Builder.setNegativeButton fills the same button1 slot, so button1 is the negative button.
     */
    public void setButton1(@StringRes int resId, OnClickListener listener) {
        mDialogController.setButton1(resId, listener);
    }

    public void setButton1(String content, OnClickListener listener) {
        mDialogController.setButton1(content, listener);
    }

    /**
     * Builder.setPositiveButton fills the same button2 slot, so button2 is the positive button.
     */
    public void setButton2(@StringRes int resId, OnClickListener listener) {
        mDialogController.setButton2(resId, listener);
    }

    public void setButton2(String content, OnClickListener listener) {
        mDialogController.setButton2(content, listener);
    }

    @Override
    public void show() {
        mDialogController.show();
    }

    @Override
    public void hide() {
        mDialogController.hide();
    }

    @Override
    public boolean isShowing() {
        return mDialogController.isShowing();
    }

    @Override
    public void dismiss() {
        // Plain dismiss() also clears DialogManager's cached dialog.
        dismiss(true);
    }

    /**
     * The controller is dismissed first, and the manager's cache is cleared only afterwards.
     * Passing false closes the dialog but keeps the cached entry.
     */
    public void dismiss(boolean isClear) {
        mDialogController.dismiss();
        if (isClear) {
            DialogManager.getInstance().clearCachedDialog();
        }
    }

    public boolean isGlobal() {
        return mDialogController.isGlobal();
    }

    public int getHashCode() {
        return mDialogController.getHashCode();
    }

    public void setCanceledOnTouchOutside(boolean isCancelable) {
        mDialogController.setCanceledOnTouchOutside(isCancelable);
    }

    public AlertDialog getAlertDialog() {
        return mDialogController.getAlertDialog();
    }

    /**
     * Builder class for {@link AikaDialog} objects
     */
    public static class Builder {

        /**
         * This holds every builder setting until create() applies them. The setters write its
         * fields directly and perform no validation.
         */
        private final DialogController.DialogParams P;

        public Builder(Context context) {
            P = new DialogController.DialogParams(context);
        }

        public Builder setIcon(@DrawableRes int iconResId) {
            P.mIconResId = iconResId;
            return this;
        }

        public Builder setTitle(@StringRes int titleResId) {
            // The string is resolved immediately from the builder's context, so the params always
            // hold text rather than a resource id.
            P.mTitle = P.mContext.getString(titleResId);
            return this;
        }

        public Builder setTitle(String title) {
            P.mTitle = title;
            return this;
        }

        public Builder setSpannableTitle(DialogController.DialogParams.SpanTitleParams spanTitleParams) {
            P.mSpanTitleParams = spanTitleParams;
            return this;
        }

        public Builder setMessage(@StringRes int messageResId) {
            P.mMessgae = P.mContext.getString(messageResId);
            return this;
        }

        public Builder setMessage(String message) {
            P.mMessgae = message;
            return this;
        }

        public Builder setMessageTextBold(boolean isBold) {
            P.isBold = isBold;
            return this;
        }

        /**
         * The negative label and listener go into the button1 fields.
         */
        public Builder setNegativeButton(String btn1Label, OnClickListener listener1) {
            P.mBtn1Label = btn1Label;
            P.mListener1 = listener1;
            return this;
        }

        /**
         * The positive label and listener go into the button2 fields.
         */
        public Builder setPositiveButton(String btn2Label, OnClickListener listener2) {
            P.mBtn2Label = btn2Label;
            P.mListener2 = listener2;
            return this;
        }

        public Builder setGlobalAttrs(boolean isGlobal) {
            P.isGlobal = isGlobal;
            return this;
        }

        /**
         * Each call builds a new AikaDialog from the same params object, so calling it twice
         * produces two dialogs configured alike.
         */
        public AikaDialog create() {
            AikaDialog dialog = new AikaDialog(P.mContext);
            P.apply(dialog.mDialogController);
            return dialog;
        }
    }
}
