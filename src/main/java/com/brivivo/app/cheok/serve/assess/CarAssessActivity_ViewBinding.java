/*
 * Connects CarAssessActivity's view fields to views found under a root view, sends clicks on four
 * of them to the activity, and undoes both in unbind. The constructor looks up each required view
 * by id and stores it on the target. For the four clickable views it also keeps its own reference,
 * so unbind can remove their listeners later. Binding has to happen after the activity's layout
 * exists, and unbind may run only once per instance.
 */
package com.brivivo.app.cheok.serve.assess;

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
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.commonlib.view.scrollnumber.MultiScrollNumber;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CarAssessActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind; a null here is how a second unbind call is detected.
     */
    private CarAssessActivity target;
    /**
     * view7f0901f7, view7f0901f6, view7f0901eb and view7f090333 hold the layout_car_style,
     * layout_car_regdate, layout_car_address and submit_btn views, so unbind can clear their click
     * listeners without looking them up again.
     */
    private View view7f0901f7;
    private View view7f0901f6;
    private View view7f0901eb;
    private View view7f090333;

    /**
     * Uses the window's decor view as the search root, so the activity must already have called
     * setContentView; otherwise every required lookup fails.
     */
    @UiThread
    public CarAssessActivity_ViewBinding(CarAssessActivity target2) {
        this(target2, target2.getWindow().getDecorView());
    }

    @UiThread
    public CarAssessActivity_ViewBinding(final CarAssessActivity target2, View source) {
        this.target = target2;
        // Each findRequired call throws IllegalStateException carrying the quoted description when
        // the id is missing under source. A layout that lacks any of these views fails here, not
        // later as a null field.
        target2.carInfoTxt = Utils.findRequiredViewAsType(source, R.id.car_info_txt, "field 'carInfoTxt'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.layout_car_style, "field 'layoutCarStyle' and method 'OnClickListener'");
        // castView throws in the same way if the view found for layout_car_style is not a
        // LinearLayout.
        target2.layoutCarStyle = Utils.castView(view, R.id.layout_car_style, "field 'layoutCarStyle'", LinearLayout.class);
        this.view7f0901f7 = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has finished
        // handling the previous one, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When a Robust patch for this method is loaded, PatchProxy runs it and reports
                // isSupported, and the original body is skipped.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2624, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All four clickable views call the same OnClickListener(View) method on the
                // activity, which has to tell them apart by the view it receives.
                target2.OnClickListener(p0);
            }
        });
        target2.carRegdateTxt = Utils.findRequiredViewAsType(source, R.id.car_regdate_txt, "field 'carRegdateTxt'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.layout_car_regdate, "field 'layoutCarRegdate' and method 'OnClickListener'");
        target2.layoutCarRegdate = Utils.castView(view2, R.id.layout_car_regdate, "field 'layoutCarRegdate'", LinearLayout.class);
        this.view7f0901f6 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2625, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target2.OnClickListener(p0);
            }
        });
        // carKmEdit and layoutCarKm get no listener here, so any handling of the mileage input
        // stays in the activity.
        target2.carKmEdit = Utils.findRequiredViewAsType(source, R.id.car_km_edit, "field 'carKmEdit'", ClearEditText.class);
        target2.layoutCarKm = Utils.findRequiredViewAsType(source, R.id.layout_car_km, "field 'layoutCarKm'", LinearLayout.class);
        target2.carAddressTxt = Utils.findRequiredViewAsType(source, R.id.car_address_txt, "field 'carAddressTxt'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.layout_car_address, "field 'layoutCarAddress' and method 'OnClickListener'");
        target2.layoutCarAddress = Utils.castView(view3, R.id.layout_car_address, "field 'layoutCarAddress'", LinearLayout.class);
        this.view7f0901eb = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2626, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target2.OnClickListener(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'OnClickListener'");
        target2.submitBtn = Utils.castView(view4, R.id.submit_btn, "field 'submitBtn'", Button.class);
        this.view7f090333 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2627, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target2.OnClickListener(p0);
            }
        });
        target2.mTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mTitleBar'", TitleBar.class);
        target2.mTxtEvaluateNumber = Utils.findRequiredViewAsType(source, R.id.txt_evaluate_number, "field 'mTxtEvaluateNumber'", MultiScrollNumber.class);
        target2.mLlKmWarning = Utils.findRequiredViewAsType(source, R.id.ll_km_warning, "field 'mLlKmWarning'", LinearLayout.class);
        // mViewKm is bound as a plain View with no type check, because no class is passed.
        target2.mViewKm = Utils.findRequiredView(source, R.id.view_km, "field 'mViewKm'");
        target2.mPtrCustomFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_custom_frame_layout, "field 'mPtrCustomFrameLayout'", PtrCustomFrameLayout.class);
        target2.mLayoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'mLayoutParent'", LinearLayout.class);
        target2.mTxtNumberUnit = Utils.findRequiredViewAsType(source, R.id.txt_number_unit, "field 'mTxtNumberUnit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // This is the same patch hook as in the click handlers; a patched unbind bypasses the
        // checks below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2623, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CarAssessActivity target2 = this.target;
        // A null target means unbind already ran, and a second call throws instead of doing
        // nothing.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so the binding no longer references the activity, then each
        // bound field on the activity is nulled to release its views.
        this.target = null;
        target2.carInfoTxt = null;
        target2.layoutCarStyle = null;
        target2.carRegdateTxt = null;
        target2.layoutCarRegdate = null;
        target2.carKmEdit = null;
        target2.layoutCarKm = null;
        target2.carAddressTxt = null;
        target2.layoutCarAddress = null;
        target2.submitBtn = null;
        target2.mTitleBar = null;
        target2.mTxtEvaluateNumber = null;
        target2.mLlKmWarning = null;
        target2.mViewKm = null;
        target2.mPtrCustomFrameLayout = null;
        target2.mLayoutParent = null;
        target2.mTxtNumberUnit = null;
        // Each listener is removed before its stored view is dropped, so the views stop holding
        // listeners that capture the activity.
        this.view7f0901f7.setOnClickListener(null);
        this.view7f0901f7 = null;
        this.view7f0901f6.setOnClickListener(null);
        this.view7f0901f6 = null;
        this.view7f0901eb.setOnClickListener(null);
        this.view7f0901eb = null;
        this.view7f090333.setOnClickListener(null);
        this.view7f090333 = null;
    }
}
