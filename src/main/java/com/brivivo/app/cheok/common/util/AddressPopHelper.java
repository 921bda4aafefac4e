/*
 * Shows a three-level province, city and county picker and reports the chosen regions through
 * OnFinishSelectRegion. show closes the keyboard, creates the popup once, and when region data is
 * not loaded yet, loads it on a background thread behind a progress dialog before showing the
 * popup on the UI thread. onOptionsSelect turns the three indices into regions from
 * StaticDataHelper's nested lists and remembers them, so the next show restores the selection.
 */
package com.brivivo.app.cheok.common.util;

import android.content.Context;
import android.view.View;

import com.brivivo.app.cheok.common.view.AddressPopupWindow;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.commonlib.util.KeyBoardUtils;

public class AddressPopHelper implements AddressPopupWindow.OnOptionsSelectListener {
    private AddressPopupWindow mAddressPopupWindow;
    private StaticDataHelper mStaticDataHelper;
    private DialogUtil mDialogUtil;
    private OnFinishSelectRegion mOnFinishSelectRegion;
    private TRegion mSelectProvince;
    private TRegion mSelectCity;
    private TRegion mSelectCounty;
    /**
     * Last chosen indices in province, city, county order; null until the first selection.
     */
    private int[] optionsArr;

    private AddressPopHelper() {
        mStaticDataHelper = StaticDataHelper.getInstance();
        mDialogUtil = DialogUtil.getInstance();
    }

    public void setOnFinishSelRegion(OnFinishSelectRegion onFinishSelectRegion) {
        mOnFinishSelectRegion = onFinishSelectRegion;
    }

    public static AddressPopHelper newInstance() {
        return new AddressPopHelper();
    }

    public void show(Context context, final View view, final Boolean showResigon) {
        KeyBoardUtils.closeKeybord(view, context);
        // A popup already on screen is left alone, so a repeated tap does nothing.
        if (mAddressPopupWindow != null && mAddressPopupWindow.isShowing()) {
            return;
        }
        if (mAddressPopupWindow == null) {
            // showResigon is only used here; later calls reuse this popup and ignore the argument.
            mAddressPopupWindow = new AddressPopupWindow(context, showResigon);
            mAddressPopupWindow.setOnOptionsSelectListener(this);
        }
        if (!mStaticDataHelper.isLoadRegionAlready()) {
            mDialogUtil.showProgressDialog(context, "");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Loading runs off the main thread; view.post returns to the UI thread to
                    // close the progress dialog and show the popup.
                    mStaticDataHelper.loadRegion();
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            mDialogUtil.dismiss();
                            mAddressPopupWindow.show(view);
                        }
                    });
                }
            }).start();
        } else {
            mAddressPopupWindow.show(view);
        }

        // Restores the previously picked position.
        if (optionsArr != null) {
            mAddressPopupWindow.setSelectOptions(optionsArr[0], optionsArr[1], optionsArr[2]);
        }
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3) {
        // Each index selects within its parent's list: option1=2, option2=0, option3=1 picks
        // province 2, that province's first city, and that city's second county.
        mSelectProvince = mStaticDataHelper.getProvinces().get(option1);
        mSelectCity = mStaticDataHelper.getPro2City().get(option1).get(option2);
        mSelectCounty = mStaticDataHelper.getPro2City2County().get(option1).get(option2).get(option3);
        if (mOnFinishSelectRegion != null) {
            mOnFinishSelectRegion.onFinishSelRegion(mSelectProvince, mSelectCity, mSelectCounty);
        }
        // Saved after the listener runs, for use by the next show().
        optionsArr = new int[]{option1, option2, option3};

    }

    public int[] getOptionsArr() {
        return optionsArr;
    }

    public interface OnFinishSelectRegion {
        void onFinishSelRegion(TRegion province, TRegion city, TRegion county);

    }
}
