/*
 * Shows a full-width popup at the bottom of the screen with one wheel listing either year ranges
 * (type 1) or counts (type 2), and reports the chosen text to a listener on submit. show stores
 * the type, fills the wheel, dims the current activity's window and displays the popup. Scrolling
 * the wheel updates mCurrentItem, and the submit button reads that index from the list for the
 * stored type, then dismisses. Dismissal brightens the window again. mCurrentItem is shared by
 * both lists, so a position chosen in one list carries into the next show.
 */
package com.brivivo.app.cheok.common.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.commonlib.util.AppManager;
import com.brivivo.timepick.lib.ArrayWheelAdapter;
import com.brivivo.timepick.lib.OnWheelChangedListener;
import com.brivivo.timepick.lib.ScreenInfo;
import com.brivivo.timepick.lib.WheelView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class ChoosePopupWindow extends PopupWindow implements View.OnClickListener {
    private static final String TAG_TIME = "time";
    private static final String TAG_CANCEL = "cancel";
    private static final String TAG_SUBMIT = "submit";

    private TextView timeTxt, title;

    private View rootView;
    /**
     * Passed as the second argument to each ArrayWheelAdapter this popup builds.
     */
    public int len = 12;
    private Date date;
    public static ChangeQuickRedirect changeQuickRedirect;
    private View btnSubmit, btnCancel;
    public static final int type_year = 1;
    public static final int type_number_of_times = 2;

    /**
     * Wheel contents by type; the submitted value is the exact text at the wheel's index.
     */
    private ArrayList<String> mYearType = new ArrayList<>(Arrays.asList("1年内", "2年内", "3年内", "4年内", "5年内"));
    private ArrayList<String> mNumberTimes = new ArrayList<>(Arrays.asList("1次", "2次", "2次以上"));

    /**
     * Wheel index shared by both types; it survives between shows of the same popup.
     */
    private int mCurrentItem = 0;

    private WheelView wheelView;
    /**
     * Stays 0 until show sets it; with 0, submit reports nothing and only dismisses.
     */
    private int type = 0;

    public int screenheight;
    /**
     * Window of the activity that was current when the popup was built; its alpha is animated to
     * dim the screen behind the popup.
     */
    private Window mWindow;

    ChoosePopHelper.OnFinishSelectTime onFinishSelectTime;

    public void setOnFinishSelectTime(ChoosePopHelper.OnFinishSelectTime onFinishSelectTime) {
        this.onFinishSelectTime = onFinishSelectTime;
    }

    public ChoosePopupWindow(Context context) {
        super(context);
        mWindow = AppManager.getAppManager().currentActivity().getWindow();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x7f000000));
        setAnimationStyle(R.style.timepopwindow_anim_style);
        date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // 通过布局填充器建立视图
        rootView = mInflater.inflate(R.layout.pw_day_selecte, null);

        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        // Tags let onClick tell views apart; only the submit button gets this click listener.
        btnSubmit.setTag(TAG_SUBMIT);
        timeTxt = (TextView) rootView.findViewById(R.id.txt_time);
        timeTxt.setTag(TAG_TIME);
        title = (TextView) rootView.findViewById(R.id.txt_title);
        title.setVisibility(View.GONE);
        timeTxt.setVisibility(View.GONE);
        btnSubmit.setOnClickListener(this);
        wheelView = (WheelView) rootView.findViewById(R.id.opintion);

        // The context is cast to Activity here, so the popup must be built with an Activity
        // context; the screen height read here sets the wheel text size.
        ScreenInfo screenInfo = new ScreenInfo((Activity) context);
        screenheight = screenInfo.getHeight();

        // 设置弹出窗体的内容视图
        this.setContentView(rootView);

        // 设置弹出窗体关闭事件
        this.setOnDismissListener(new OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1209, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Restores full brightness after any dismissal, whether by submit or by touching
                // outside.
                setWindowBackgroundAlpha(0.5f, 1f);
            }
        });
    }


    private void initWhereView(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 1205, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (type == type_year) {
            wheelView.setAdapter(new ArrayWheelAdapter<>(mYearType, len));
            // An index left over from the other list may be out of range: after picking the fifth
            // year entry (index 4), showing the three-entry count list resets the wheel to 0.
            if (mCurrentItem > mYearType.size() - 1) {
                wheelView.setCurrentItem(0);
            } else {
                wheelView.setCurrentItem(mCurrentItem);
            }
        } else if (type == type_number_of_times) {
            wheelView.setAdapter(new ArrayWheelAdapter<>(mNumberTimes, len));
            if (mCurrentItem > mNumberTimes.size() - 1) {
                wheelView.setCurrentItem(0);
            } else {
                wheelView.setCurrentItem(mCurrentItem);
            }
        }
        // Text size is 3 per hundred of screen height, using integer division: a 1920-pixel screen
        // gives (1920 / 100) * 3 = 19 * 3 = 57.
        wheelView.TEXT_SIZE = wheelView.TEXT_SIZE = wheelView.TEXT_SIZE = (screenheight / 100) * 3;
        final OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (PatchProxy.proxy(new Object[]{wheel, new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 1210, new Class[]{WheelView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                mCurrentItem = newValue;
            }
        };
        // Each change event stores the new index, which onClick later reads.
        wheelView.addChangingListener(wheelListener);
    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1206, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tag is cast to String, so any view routed here needs a String tag; the popup
        // dismisses even when no listener is set.
        if (((String) v.getTag()).equals(TAG_SUBMIT)) {
            if (onFinishSelectTime != null) {
                if (type == type_year) {
                    onFinishSelectTime.onFinishSelRegion(mYearType.get(mCurrentItem));
                } else if (type == type_number_of_times) {
                    onFinishSelectTime.onFinishSelRegion(mNumberTimes.get(mCurrentItem));

                }
            }
            dismiss();
            return;
        }
    }

    public void show(View view, int type) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(type)}, this, changeQuickRedirect, false, 1207, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The type must be stored before initWhereView and before any submit, because both branch
        // on it.
        this.type = type;
        initWhereView(type);
        // Dimming starts together with showAtLocation and takes 500 ms, going from full opacity to
        // half.
        setWindowBackgroundAlpha(1f, 0.5f);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }

    private void setWindowBackgroundAlpha(float start, float end) {
        if (PatchProxy.proxy(new Object[]{new Float(start), new Float(end)}, this, changeQuickRedirect, false, 1208, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Without a window nothing is dimmed; each call builds a fresh animator from the start
        // alpha to the end alpha and writes each frame's value into the window attributes.
        if (mWindow != null) {
            ValueAnimator valueAnimator = new ValueAnimator();
            valueAnimator = ValueAnimator.ofFloat(start, end);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 1211, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    float value = (Float) animation.getAnimatedValue();
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = value;
                    mWindow.setAttributes(params);
                }
            });
            valueAnimator.setDuration(500).start();
        }
    }
}
