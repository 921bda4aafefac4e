/*
 * Binds the views of a single-photo capture layout to fields of a OneShotPhotoActivity and sends
 * their clicks to its handlers. The constructor finds each required view and assigns it to the
 * activity. For clickable views it also stores a private reference and attaches a debouncing
 * listener, and unbind undoes both and may run only once. Capture and light call onClick, the
 * vehicle delete icon calls onDelImg, and the complete and cancel views each call onComplete and
 * then onClick, so one tap gives the activity two calls with the same View.
 */
package com.brivivo.app.cheok.common.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OneShotPhotoActivity_ViewBinding implements Unbinder {
    /**
     * Hot-patch hook checked by PatchProxy in unbind; each anonymous listener declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind; a null here makes a repeated unbind throw.
     */
    private OneShotPhotoActivity target;
    /**
     * References kept only so unbind can remove the listeners; the names are used as they stand.
     */
    private View view7f090048;
    private View view7f0901df;
    private View view7f0901d9;
    private View view7f090375;
    private View view7f090370;

    /**
     * Searches from the window's decor view, so setContentView must already have run or the
     * required lookups throw.
     */
    @UiThread
    public OneShotPhotoActivity_ViewBinding(OneShotPhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong class makes findRequiredView or castView throw, with the
     * quoted description in the message.
     */
    @UiThread
    public OneShotPhotoActivity_ViewBinding(final OneShotPhotoActivity target, View source) {
        this.target = target;

        View view;
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.sv_preview, "field 'surfaceView'", SurfaceView.class);
        // The two hint text views are bound as fields only and get no listener.
        target.tvCapHint = Utils.findRequiredViewAsType(source, R.id.tv_cap_hint, "field 'tvCapHint'", TextView.class);
        target.tvCapSubHint = Utils.findRequiredViewAsType(source, R.id.tv_cap_sub_hint, "field 'tvCapSubHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_capture, "field 'btnCapture' and method 'onClick'");
        target.btnCapture = Utils.castView(view, R.id.btn_capture, "field 'btnCapture'", Button.class);
        view7f090048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // A call that PatchProxy reports as supported returns early and skips onClick.
            public void doClick(View p0) {if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 790, new Class[]{View.class}, Void.TYPE).isSupported){return;}
                target.onClick(p0);
            }
        });
        target.ivVehicle = Utils.findRequiredViewAsType(source, R.id.iv_vehicle, "field 'ivVehicle'", ImageView.class);
        // ivVehicleDel is both an activity field and a click source, so it is stored twice: on
        // target and in a private field for unbind.
        view = Utils.findRequiredView(source, R.id.iv_vehicle_del, "field 'ivVehicleDel' and method 'onDelImg'");
        target.ivVehicleDel = Utils.castView(view, R.id.iv_vehicle_del, "field 'ivVehicleDel'", ImageView.class);
        view7f0901df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 791, new Class[]{View.class}, Void.TYPE).isSupported){return;}
                target.onDelImg(p0);
            }
        });
        target.rlVehicle = Utils.findRequiredViewAsType(source, R.id.rl_vehicle, "field 'rlVehicle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivLight' and method 'onClick'");
        target.ivLight = Utils.castView(view, R.id.iv_light, "field 'ivLight'", ImageView.class);
        view7f0901d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 792, new Class[]{View.class}, Void.TYPE).isSupported){return;}
                target.onClick(p0);
            }
        });
        target.layoutHint = Utils.findRequiredViewAsType(source, R.id.layout_hint, "field 'layoutHint'", LinearLayout.class);
        // tv_complete has no activity field; this private reference is the only handle unbind has
        // on it.
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onComplete' and method 'onClick'");
        view7f090375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 793, new Class[]{View.class}, Void.TYPE).isSupported){return;}
                // onComplete always runs before onClick for this view, and a call that PatchProxy
                // reports as supported skips both.
                target.onComplete(p0);target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onComplete' and method 'onClick'");
        view7f090370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 794, new Class[]{View.class}, Void.TYPE).isSupported){return;}
                // Cancel uses the same pair of calls in the same order as complete, so the
                // handlers must check the view id to tell cancel from complete.
                target.onComplete(p0);target.onClick(p0);
            }
        });
    }

    /**
     * Nulls every activity view field, then detaches each listener from its stored view. Because
     * target is set to null before any other work, a second call fails with IllegalStateException.
     */
    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 789, new Class[0], Void.TYPE).isSupported){return;}
        OneShotPhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.surfaceView = null;
        target.tvCapHint = null;
        target.tvCapSubHint = null;
        target.btnCapture = null;
        target.ivVehicle = null;
        target.ivVehicleDel = null;
        target.rlVehicle = null;
        target.ivLight = null;
        target.layoutHint = null;

        // Each listener is detached through its private reference, since tv_complete and tv_cancel
        // cannot be reached through the activity.
        view7f090048.setOnClickListener(null);
        view7f090048 = null;
        view7f0901df.setOnClickListener(null);
        view7f0901df = null;
        view7f0901d9.setOnClickListener(null);
        view7f0901d9 = null;
        view7f090375.setOnClickListener(null);
        view7f090375 = null;
        view7f090370.setOnClickListener(null);
        view7f090370 = null;
    }
}
