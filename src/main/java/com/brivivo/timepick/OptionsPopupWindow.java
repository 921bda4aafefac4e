/*
 * Shows a full-width popup with up to three option wheels, run by WheelOptions, plus submit and
 * cancel buttons. The overloads of setPicker, setSelectOptions and setLabels all forward to one
 * three-level call and fill unused levels with null lists, null labels or index 0. Submit reports
 * all three current indices to the listener and closes; cancel only closes. Unlike
 * MostPopupWindow, it is not made focusable and does not dim the host window. Each public method
 * first checks PatchProxy.proxy and returns early when isSupported is true.
 */
package com.brivivo.timepick;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brivivo.timepick.lib.ScreenInfo;
import com.brivivo.timepick.lib.WheelOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class OptionsPopupWindow extends PopupWindow implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the wheels and their positions; every picker, label, cyclic and selection call here is
     * forwarded to it.
     */
    WheelOptions wheelOptions;
    private View btnSubmit, btnCancel;
    private View rootView;
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty BitmapDrawable gives the popup a background drawable that draws nothing
        // visible.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setAnimationStyle(R.style.timepopwindow_anim_style);
        rootView = LayoutInflater.from(context).inflate(R.layout.pw_options, null);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel = rootView.findViewById(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        //添加选项
        View optionspicker = rootView.findViewById(R.id.optionspicker);
        // Construction needs an Activity context: this cast throws ClassCastException otherwise.
        ScreenInfo screenInfo = new ScreenInfo((Activity) context);
        wheelOptions = new WheelOptions(optionspicker);
        // The screen height from ScreenInfo is passed to the wheels before any picker data is set.
        wheelOptions.screenheight = screenInfo.getHeight();
        setContentView(rootView);
    }

    public void setPicker(ArrayList<String> options1Items) {
        if (PatchProxy.proxy(new Object[]{options1Items}, this, changeQuickRedirect, false, 4809, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // A single list: levels two and three get null, and linkage is off.
        wheelOptions.setPicker(options1Items, null, null, false);
    }

    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items, boolean linkage) {
        if (PatchProxy.proxy(new Object[]{options1Items, options2Items, new Byte(linkage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4810, new Class[]{ArrayList.class, ArrayList.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // linkage is passed through unchanged; the third level stays null.
        wheelOptions.setPicker(options1Items, options2Items, null, linkage);
    }

    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items, boolean linkage) {
        if (PatchProxy.proxy(new Object[]{options1Items, options2Items, options3Items, new Byte(linkage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4811, new Class[]{ArrayList.class, ArrayList.class, ArrayList.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        wheelOptions.setPicker(options1Items, options2Items, options3Items, linkage);
    }

    public void setSelectOptions(int option1) {
        if (PatchProxy.proxy(new Object[]{new Integer(option1)}, this, changeQuickRedirect, false, 4812, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Unused levels are set to index 0, so selecting only the first level also moves the
        // others back to their first entries.
        wheelOptions.setCurrentItems(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        if (PatchProxy.proxy(new Object[]{new Integer(option1), new Integer(option2)}, this, changeQuickRedirect, false, 4813, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same rule with two levels: for (3, 2), the wheels get 3, 2 and 0.
        wheelOptions.setCurrentItems(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        if (PatchProxy.proxy(new Object[]{new Integer(option1), new Integer(option2), new Integer(option3)}, this, changeQuickRedirect, false, 4814, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        wheelOptions.setCurrentItems(option1, option2, option3);
    }

    public void setLabels(String label1) {
        if (PatchProxy.proxy(new Object[]{label1}, this, changeQuickRedirect, false, 4815, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The levels that are not given get null labels.
        wheelOptions.setLabels(label1, null, null);
    }

    public void setLabels(String label1, String label2) {
        if (PatchProxy.proxy(new Object[]{label1, label2}, this, changeQuickRedirect, false, 4816, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        wheelOptions.setLabels(label1, label2, null);
    }

    public void setLabels(String label1, String label2, String label3) {
        if (PatchProxy.proxy(new Object[]{label1, label2, label3}, this, changeQuickRedirect, false, 4817, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        wheelOptions.setLabels(label1, label2, label3);
    }

    public void setCyclic(boolean cyclic) {
        if (PatchProxy.proxy(new Object[]{new Byte(cyclic ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4818, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        wheelOptions.setCyclic(cyclic);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4819, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The buttons are told apart by the tags set in the constructor; any tag other than cancel
        // counts as submit.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_CANCEL)) {
            dismiss();
            return;
        } else {
            if (optionsSelectListener != null) {
                int[] optionsCurrentItems = wheelOptions.getCurrentItems();
                // getCurrentItems is read as holding at least three indices, one per level,
                // however many levels were set.
                optionsSelectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2]);
            }
            dismiss();
            return;
        }

    }


    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    /**
     * Called only on submit, with the three wheel indices; cancel and outside dismissal fire no
     * callback.
     */
    public interface OnOptionsSelectListener {
        public void onOptionsSelect(int options1, int option2, int options3);
    }

}
