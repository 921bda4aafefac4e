/*
 * Connects CompareCollectFragment's annotated fields and its item-click method to views in the
 * fragment's inflated layout, then releases them later. The constructor looks up each required id
 * in source, fails if an id is missing or has the wrong type, stores the views in the fragment's
 * fields and routes list item clicks to the fragment's onItemClick. unbind reverses all of this
 * once; a second call throws.
 */
package com.brivivo.app.cheok.business.compare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreListViewContainer;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CompareCollectFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CompareCollectFragment target;
    // list view holding the item click listener, cleared on unbind
    private View viewListView;

    @UiThread
    public CompareCollectFragment_ViewBinding(CompareCollectFragment target, View source) {
        this.target = target;
        // findRequiredView throws if R.id.listView is absent, and the description string names the
        // field and method in that error.
        View view = Utils.findRequiredView(source, R.id.listView, "field 'mListView' and method 'onItemClick'");
        target.mListView = Utils.castView(view, R.id.listView, "field 'mListView'", ListView.class);
        this.viewListView = view;
        ((AdapterView) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 394, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the position is forwarded; the adapter view, row view and row id are
                // dropped.
                target.onItemClick(position);
            }
        });
        target.mLoadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'mLoadMoreListViewContainer'", LoadMoreListViewContainer.class);
        target.mBaseLoadView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'mBaseLoadView'", BaseLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 393, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CompareCollectFragment target = this.target;
        // target also serves as the bound flag: null means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mListView = null;
        target.mLoadMoreListViewContainer = null;
        target.mBaseLoadView = null;
        ((AdapterView) this.viewListView).setOnItemClickListener(null);
        this.viewListView = null;
    }
}
