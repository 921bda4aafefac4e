/*
 * Binds the fields and click handlers of BusinessScreenActivity to a view tree, and later releases
 * them. The constructor looks up each required view under source, casts it to the field's type and
 * stores it on the activity. Fourteen clickable views also get a DebouncingOnClickListener that
 * forwards to target.onViewClicked(v), and each of those views is kept in a private field. unbind
 * must be called once after construction: it nulls the activity's fields and detaches every
 * listener. Each listener, and unbind, first asks PatchProxy.proxy whether to skip its own body.
 */
package com.brivivo.app.cheok.business.filter.screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.RangeSeekBarView;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Holds the links between one activity instance and its views; after unbind the object is spent
 * and cannot be rebound.
 */
public class BusinessScreenActivity_ViewBinding implements Unbinder {
    /**
     * Static hook handed to PatchProxy.proxy at the start of unbind; when the proxy result reports
     * isSupported, unbind returns at once and clears nothing.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from the constructor until unbind; unbind uses null here to detect a second call.
     */
    private BusinessScreenActivity target;
    /**
     * These fourteen fields keep each view that got a click listener, so unbind can remove it;
     * nothing else reads them.
     */
    private View view7f0902af;
    private View view7f0902b0;
    private View view7f0902b4;
    private View view7f0902b1;
    private View view7f0902b3;
    private View view7f0902b2;
    private View view7f090069;
    private View view7f090209;
    private View view7f0901ec;
    private View view7f090201;
    private View view7f090221;
    private View view7f0901ff;
    private View view7f0901ed;
    private View view7f09006a;
    @UiThread
    public BusinessScreenActivity_ViewBinding(BusinessScreenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessScreenActivity_ViewBinding(final BusinessScreenActivity target, View source) {
        // Stored before any lookup so unbind can later reach the same activity.
        this.target = target;

        View view;
        // Finds the view by id and casts it to the field's type; the quoted text only names the
        // field in the error raised when the view is missing or has the wrong type.
        target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
        // Views that are both a field and a click source are fetched as plain View first, so the
        // uncast reference can be kept for detaching the listener and the cast copy goes to the
        // field.
        view = Utils.findRequiredView(source, R.id.radio_brand_all, "field 'radioBrandAll' and method 'onViewClicked'");
        target.radioBrandAll = Utils.castView(view, R.id.radio_brand_all, "field 'radioBrandAll'", CheckBox.class);
        this.view7f0902af = view;
        // The debouncing listener collapses rapid repeated clicks into one. It is an anonymous
        // class holding its own changeQuickRedirect, separate from the outer one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // A supported proxy result means the click is handled elsewhere and onViewClicked
                // is not called for it.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 590, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // Every listener in this constructor calls the same onViewClicked, so the activity
                // must tell views apart by v.getId().
                target.onViewClicked(v);
            }
        });
        // Same pattern as the first check box; only the id, field, kept view and the index given
        // to PatchProxy differ.
        view = Utils.findRequiredView(source, R.id.radio_brand_jiaoche, "field 'radioBrandJiaoche' and method 'onViewClicked'");
        target.radioBrandJiaoche = Utils.castView(view, R.id.radio_brand_jiaoche, "field 'radioBrandJiaoche'", CheckBox.class);
        this.view7f0902b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 596, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_brand_suv, "field 'radioBrandSuv' and method 'onViewClicked'");
        target.radioBrandSuv = Utils.castView(view, R.id.radio_brand_suv, "field 'radioBrandSuv'", CheckBox.class);
        this.view7f0902b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 597, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_brand_mpv, "field 'radioBrandMpv' and method 'onViewClicked'");
        target.radioBrandMpv = Utils.castView(view, R.id.radio_brand_mpv, "field 'radioBrandMpv'", CheckBox.class);
        this.view7f0902b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 598, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_brand_shangyong, "field 'radioBrandShangyong' and method 'onViewClicked'");
        target.radioBrandShangyong = Utils.castView(view, R.id.radio_brand_shangyong, "field 'radioBrandShangyong'", CheckBox.class);
        this.view7f0902b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 599, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // Last of the six brand check boxes; all six bind to CheckBox fields and route clicks to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.radio_brand_paoche, "field 'radioBrandPaoche' and method 'onViewClicked'");
        target.radioBrandPaoche = Utils.castView(view, R.id.radio_brand_paoche, "field 'radioBrandPaoche'", CheckBox.class);
        this.view7f0902b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 600, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // Views from here through mTxtCarColor are bound as fields only: no listener and no kept
        // copy, so unbind just nulls the field.
        target.mTxtLoaction = Utils.findRequiredViewAsType(source, R.id.txt_loaction, "field 'mTxtLoaction'", TextView.class);
        target.mTxtCarBrand = Utils.findRequiredViewAsType(source, R.id.txt_car_brand, "field 'mTxtCarBrand'", TextView.class);
        target.mTxtCarPrice = Utils.findRequiredViewAsType(source, R.id.txt_car_price, "field 'mTxtCarPrice'", TextView.class);
        target.mSeekbarCarPrice = Utils.findRequiredViewAsType(source, R.id.seekbar_car_price, "field 'mSeekbarCarPrice'", RangeSeekBarView.class);
        target.mTxtCarAge = Utils.findRequiredViewAsType(source, R.id.txt_car_age, "field 'mTxtCarAge'", TextView.class);
        target.mSeekbarCarAge = Utils.findRequiredViewAsType(source, R.id.seekbar_car_age, "field 'mSeekbarCarAge'", RangeSeekBarView.class);
        target.mTxtCarKm = Utils.findRequiredViewAsType(source, R.id.txt_car_km, "field 'mTxtCarKm'", TextView.class);
        target.mSeekbarCarKm = Utils.findRequiredViewAsType(source, R.id.seekbar_car_km, "field 'mSeekbarCarKm'", RangeSeekBarView.class);
        target.mTxtGearbox = Utils.findRequiredViewAsType(source, R.id.txt_gearbox, "field 'mTxtGearbox'", TextView.class);
        target.mTxtVolume = Utils.findRequiredViewAsType(source, R.id.txt_volume, "field 'mTxtVolume'", TextView.class);
        target.mTxtEmission = Utils.findRequiredViewAsType(source, R.id.txt_emission, "field 'mTxtEmission'", TextView.class);
        target.mTxtCarColor = Utils.findRequiredViewAsType(source, R.id.txt_car_color, "field 'mTxtCarColor'", TextView.class);
        // The check button, like the check boxes, is both a field on the activity and a click
        // source.
        view = Utils.findRequiredView(source, R.id.btn_screen_check, "field 'mBtnScreenCheck' and method 'onViewClicked'");
        target.mBtnScreenCheck = Utils.castView(view, R.id.btn_screen_check, "field 'mBtnScreenCheck'", Button.class);
        this.view7f090069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 601, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // mLayoutCheckBtn and mScrollView are fields only, with no click handling.
        target.mLayoutCheckBtn = Utils.findRequiredViewAsType(source, R.id.layout_check_btn, "field 'mLayoutCheckBtn'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        // Row layouts from here on are bound for clicks only: the description names no field, the
        // activity gets no reference, and the view lives only in this binding's private field.
        view = Utils.findRequiredView(source, R.id.layout_loaction, "method 'onViewClicked'");
        this.view7f090209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 602, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_car_brand, "method 'onViewClicked'");
        this.view7f0901ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 603, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_gearbox, "method 'onViewClicked'");
        this.view7f090201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 591, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_volume, "method 'onViewClicked'");
        this.view7f090221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 592, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_emission, "method 'onViewClicked'");
        this.view7f0901ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 593, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_car_color, "method 'onViewClicked'");
        this.view7f0901ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 594, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // The reset button is click-only as well, so the activity holds no field for it.
        view = Utils.findRequiredView(source, R.id.btn_screen_reset, "method 'onViewClicked'");
        this.view7f09006a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 595, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Same proxy check as the listeners; a supported result leaves all bindings in place.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 589, new Class[0], void.class).isSupported) {
            return;
        }
        BusinessScreenActivity target = this.target;
        // A second unbind finds target already null and throws rather than failing later on the
        // null view fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so even if a later line threw, another unbind call would
        // still be refused.
        this.target = null;

        // After this block the activity must not touch any bound field, since each one is now
        // null.
        target.mViewTitleBar = null;
        target.radioBrandAll = null;
        target.radioBrandJiaoche = null;
        target.radioBrandSuv = null;
        target.radioBrandMpv = null;
        target.radioBrandShangyong = null;
        target.radioBrandPaoche = null;
        target.mTxtLoaction = null;
        target.mTxtCarBrand = null;
        target.mTxtCarPrice = null;
        target.mSeekbarCarPrice = null;
        target.mTxtCarAge = null;
        target.mSeekbarCarAge = null;
        target.mTxtCarKm = null;
        target.mSeekbarCarKm = null;
        target.mTxtGearbox = null;
        target.mTxtVolume = null;
        target.mTxtEmission = null;
        target.mTxtCarColor = null;
        target.mBtnScreenCheck = null;
        target.mLayoutCheckBtn = null;
        target.mScrollView = null;

        // The anonymous listeners capture target, so removing them stops each view from keeping
        // the activity reachable; each view reference is then dropped too.
        this.view7f0902af.setOnClickListener(null);
        this.view7f0902af = null;
        this.view7f0902b0.setOnClickListener(null);
        this.view7f0902b0 = null;
        this.view7f0902b4.setOnClickListener(null);
        this.view7f0902b4 = null;
        this.view7f0902b1.setOnClickListener(null);
        this.view7f0902b1 = null;
        this.view7f0902b3.setOnClickListener(null);
        this.view7f0902b3 = null;
        this.view7f0902b2.setOnClickListener(null);
        this.view7f0902b2 = null;
        this.view7f090069.setOnClickListener(null);
        this.view7f090069 = null;
        this.view7f090209.setOnClickListener(null);
        this.view7f090209 = null;
        this.view7f0901ec.setOnClickListener(null);
        this.view7f0901ec = null;
        this.view7f090201.setOnClickListener(null);
        this.view7f090201 = null;
        this.view7f090221.setOnClickListener(null);
        this.view7f090221 = null;
        this.view7f0901ff.setOnClickListener(null);
        this.view7f0901ff = null;
        this.view7f0901ed.setOnClickListener(null);
        this.view7f0901ed = null;
        this.view7f09006a.setOnClickListener(null);
        this.view7f09006a = null;
    }
}
