/*
 * Defines the contract of a configurable bottom action sheet: setters for the title, item, cancel
 * and clear rows, plus listener setters. show and dismiss are split into ActionSheetInterface,
 * which getActionSheetInterface returns and which the cancel and clear callbacks receive so they
 * can close the sheet themselves.
 */
package com.brivivo.app.commonlib.util.actionsheet;

import android.content.Context;
import android.support.annotation.StringRes;

public interface IActionSheet {

    void setCancelText(String cancelText);

    void setCancelText(@StringRes int cancelText);

    void setCancelTextColor(int cancelTextColorId);

    void setCancelTextSize(int sp);

    void setTitleText(String titleText);

    void setTitleText(@StringRes int titleTextId);

    void setTitleTextColor(int color);

    void setTitleTextSize(int sp);

    void showTitle(boolean showTitle);

    void setItemData(String... items);

    void setClearText(String clearText);

    void setClearText(@StringRes int clearText);

    void setClearTextColor(int clearTextColor);

    void setClearTextSize(int sp);

    void showClear(boolean show);

    void hiddenCancel(boolean hidden);

    void removeAllListener();

    void setOnItemClickListner(OnItemClickListener onItemClickListner);

    void setOnClearClickListener(OnClearClickListener onClearClickListener);

    ActionSheetInterface getActionSheetInterface();

    interface ActionSheetInterface {

        void show(Context context);

        void dismiss();

    }

    interface OnItemClickListener {

        /**
         * position is the index into the array given to setItemData.
         */
        void onItemClick(int position);

        /**
         * In ActionSheetImpl the sheet stays open when this listener is set, so this callback
         * should dismiss it.
         */
        void onCancelClick(ActionSheetInterface actionSheetInterface);

    }

    interface OnClearClickListener {

        /**
         * As with cancel, ActionSheetImpl does not dismiss the sheet itself when this listener is
         * present.
         */
        void onClearClick(ActionSheetInterface actionSheetInterface);

    }
}
