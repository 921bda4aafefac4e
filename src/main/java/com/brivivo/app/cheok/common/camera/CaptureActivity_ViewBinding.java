/*
 * Binds the views of a capture screen layout to fields of a CaptureActivity and sends their clicks
 * to the activity's handler methods. The constructor looks up each required view under the source
 * view and stores it on the activity. For each clickable view it also keeps a private reference
 * and attaches a debouncing listener. The capture button and light icon both call onClick, the two
 * arrow icons both call onMoveGallery, and the complete and cancel views both call onComplete, so
 * each handler must tell its sources apart by the View it receives. unbind reverses the binding
 * and may be called only once.
 */
package com.brivivo.app.cheok.common.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaptureActivity_ViewBinding implements Unbinder {
    /**
     * Hot-patch hook checked by PatchProxy in unbind; each anonymous listener below declares its
     * own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private CaptureActivity target;
    /**
     * Views that received click listeners, kept only so unbind can detach those listeners; the
     * field names are used as they stand.
     */
    private View view7f090048;
    private View view7f0901d8;
    private View view7f0901db;
    private View view7f0901d9;
    private View view7f0900ef;
    private View view7f090370;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups fail.
     */
    @UiThread
    public CaptureActivity_ViewBinding(CaptureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws if an id is absent from source, and castView throws if the view has
     * the wrong class; the quoted description names the field or method in that error message.
     */
    @UiThread
    public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
        this.target = target;

        View view;
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.sv_preview, "field 'surfaceView'", SurfaceView.class);
        view = Utils.findRequiredView(source, R.id.btn_capture, "field 'btnCapture' and method 'onClick'");
        target.btnCapture = Utils.castView(view, R.id.btn_capture, "field 'btnCapture'", Button.class);
        view7f090048 = view;
        // DebouncingOnClickListener ignores clicks that follow an accepted one until it re-enables
        // itself, so a rapid double tap on capture yields a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // If PatchProxy reports the call as supported, the method returns without calling the
            // activity.
            public void doClick(View p0) {if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 746, new Class[]{View.class}, Void.TYPE).isSupported){return;}
                target.onClick(p0);
            }
        });
        // The left arrow and the right arrow below share onMoveGallery, so the passed view is the
        // only way the handler can tell the direction.
        view = Utils.findRequiredView(source, R.id.iv_left_arrow, "field 'ivLeftArrow' and method 'onMoveGallery'");
        target.ivLeftArrow = Utils.castView(view, R.id.iv_left_arrow, "field 'ivLeftArrow'", ImageView.class);
        view7f0901d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 747, new Class[]{View.class}, Void.TYPE).isSupported){return;}
                target.onMoveGallery(p0);
            }
        });
        target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", Gallery.class);
        view = Utils.findRequiredView(source, R.id.iv_right_arrow, "field 'ivRightArrow' and method 'onMoveGallery'");
        target.ivRightArrow = Utils.castView(view, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
        view7f0901db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 748, new Class[]{View.class}, Void.TYPE).isSupported){return;}
                target.onMoveGallery(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivLight' and method 'onClick'");
        target.ivLight = Utils.castView(view, R.id.iv_light, "field 'ivLight'", ImageView.class);
        view7f0901d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 749, new Class[]{View.class}, Void.TYPE).isSupported){return;}
                target.onClick(p0);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // fl_complete has no activity field, only a listener, so this reference is the only way
        // unbind can reach it.
        view = Utils.findRequiredView(source, R.id.fl_complete, "method 'onComplete'");
        view7f0900ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 750, new Class[]{View.class}, Void.TYPE).isSupported){return;}
                target.onComplete(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onComplete'");
        view7f090370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 751, new Class[]{View.class}, Void.TYPE).isSupported){return;}
                target.onComplete(p0);
            }
        });
    }

    /**
     * Clears the activity's view fields and detaches every listener the constructor added. target
     * is read and set to null first, so a second call throws IllegalStateException instead of
     * working on references that are already null.
     */
    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 745, new Class[0], Void.TYPE).isSupported){return;}
        CaptureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.surfaceView = null;
        target.btnCapture = null;
        target.ivLeftArrow = null;
        target.gallery = null;
        target.ivRightArrow = null;
        target.ivLight = null;
        target.tvCount = null;

        // Listeners are removed through the stored views rather than through target, because the
        // complete and cancel views have no field on the activity.
        view7f090048.setOnClickListener(null);
        view7f090048 = null;
        view7f0901d8.setOnClickListener(null);
        view7f0901d8 = null;
        view7f0901db.setOnClickListener(null);
        view7f0901db = null;
        view7f0901d9.setOnClickListener(null);
        view7f0901d9 = null;
        view7f0900ef.setOnClickListener(null);
        view7f0900ef = null;
        view7f090370.setOnClickListener(null);
        view7f090370 = null;
    }
}
