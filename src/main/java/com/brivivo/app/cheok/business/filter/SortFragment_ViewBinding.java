/*
 * Connects the fragment to its layout. The constructor finds the list view and the put-away row,
 * stores them on the fragment, and routes clicks on the row to the fragment's OnClickListener
 * through a debouncing listener. unbind undoes this by nulling the fragment's fields and removing
 * the click listener. It can run only once; after that target is null and a further call throws.
 */
package com.brivivo.app.cheok.business.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SortFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SortFragment target;

    /**
     * Kept so unbind can later detach the click listener from the same view.
     */
    private View putAwayView;

    @UiThread
    public SortFragment_ViewBinding(final SortFragment target, View view) {
        this.target = target;

        target.sortListView = Utils.findRequiredViewAsType(view, R.id.sort_list_view, "field 'sortListView'", ListView.class);
        // The row is looked up once as a plain View and then cast, because it serves both as the
        // layoutPutAway field and as the click source.
        View putAwayView = Utils.findRequiredView(view, R.id.layout_put_away, "field 'layoutPutAway' and method 'OnClickListener'");
        target.layoutPutAway = Utils.castView(putAwayView, R.id.layout_put_away, "field 'layoutPutAway'", LinearLayout.class);
        this.putAwayView = putAwayView;
        putAwayView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                // If the patch proxy reports the call as supported, the fragment's handler is not
                // called.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 552, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.OnClickListener(view);
            }
        });
    }

    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 551, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SortFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.sortListView = null;
            target.layoutPutAway = null;
            // Removing the listener drops the reference to the fragment that the anonymous
            // listener captured as target.
            this.putAwayView.setOnClickListener(null);
            this.putAwayView = null;
        }
    }
}
