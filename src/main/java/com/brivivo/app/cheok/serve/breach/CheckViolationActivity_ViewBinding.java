/*
 * Binds the views of a violation-check screen to the activity's fields and sends clicks on the
 * city row, the plate button and the submit button to the activity's single OnClickListener
 * method. The constructor finds each view by resource id. It fails on any view that is missing or
 * of the wrong type. It keeps the three clickable views so unbind can detach their listeners.
 * unbind must run once after binding: it clears the activity's fields and listeners, and a second
 * call throws. Each click handler and unbind first asks PatchProxy whether to take over the call,
 * and returns early when it does.
 */
package com.brivivo.app.cheok.serve.breach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.ClearEditText;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckViolationActivity_ViewBinding implements Unbinder {
    /**
     * Redirect object passed to PatchProxy.proxy by unbind; each anonymous listener declares its
     * own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private CheckViolationActivity target;

    
    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View layoutBreachCityView;
    
    private View btnCarPlateView;
    
    private View submitBtnView;

    @UiThread
    public CheckViolationActivity_ViewBinding(CheckViolationActivity target) {
        // Uses the window's decor view as the lookup root, so ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckViolationActivity_ViewBinding(final CheckViolationActivity target, View source) {
        this.target = target;

        View view;
        target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
        target.breachCityTxt = Utils.findRequiredViewAsType(source, R.id.breach_city_txt, "field 'breachCityTxt'", TextView.class);
        // Throws if the id is absent; the description string names the field and method in that
        // error message.
        view = Utils.findRequiredView(source, R.id.layout_breach_city, "field 'layoutBreachCity' and method 'OnClickListener'");
        // The same view object goes into the activity's field and into layoutBreachCityView.
        target.layoutBreachCity = Utils.castView(view, R.id.layout_breach_city, "field 'layoutBreachCity'", LinearLayout.class);
        layoutBreachCityView = view;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // debounced.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When PatchProxy reports the call as supported, it has already been handled, so
                // the activity's handler is skipped.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2739, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                // All three clickable views call this one method, so it must tell them apart by v.
                target.OnClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_car_plate, "field 'btnCarPlate' and method 'OnClickListener'");
        target.btnCarPlate = Utils.castView(view, R.id.btn_car_plate, "field 'btnCarPlate'", TextView.class);
        btnCarPlateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2740, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                target.OnClickListener(v);
            }
        });
        target.carPlateTxt = Utils.findRequiredViewAsType(source, R.id.car_plate_txt, "field 'carPlateTxt'", ClearEditText.class);
        target.layoutCarPlate = Utils.findRequiredViewAsType(source, R.id.layout_car_plate, "field 'layoutCarPlate'", LinearLayout.class);
        target.carFrameTxt = Utils.findRequiredViewAsType(source, R.id.car_frame_txt, "field 'carFrameTxt'", ClearEditText.class);
        target.layoutCarFrame = Utils.findRequiredViewAsType(source, R.id.layout_car_frame, "field 'layoutCarFrame'", LinearLayout.class);
        target.carEngineTxt = Utils.findRequiredViewAsType(source, R.id.car_engine_txt, "field 'carEngineTxt'", ClearEditText.class);
        target.layoutCarEngine = Utils.findRequiredViewAsType(source, R.id.layout_car_engine, "field 'layoutCarEngine'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'OnClickListener'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
        submitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2741, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                target.OnClickListener(v);
            }
        });
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Same early return as in the click handlers.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2738, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A local copy keeps the activity reachable for clearing after this.target is nulled.
        CheckViolationActivity target = this.target;
        // unbind works only once; any later call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected independently of the activity.
        target.mViewTitleBar = null;
        target.breachCityTxt = null;
        target.layoutBreachCity = null;
        target.btnCarPlate = null;
        target.carPlateTxt = null;
        target.layoutCarPlate = null;
        target.carFrameTxt = null;
        target.layoutCarFrame = null;
        target.carEngineTxt = null;
        target.layoutCarEngine = null;
        target.submitBtn = null;
        target.parentLayout = null;

        // The listeners capture target, so removing them stops the views from keeping the activity
        // alive.
        layoutBreachCityView.setOnClickListener(null);
        layoutBreachCityView = null;
        btnCarPlateView.setOnClickListener(null);
        btnCarPlateView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;

    }
}
