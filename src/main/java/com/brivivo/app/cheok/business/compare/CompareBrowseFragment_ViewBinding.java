/*
 * Generated ButterKnife binding that ButterKnife.bind(fragment, view) in CompareBrowseFragment
 * creates. The constructor looks up the list, the load-more container and the loading view by id,
 * casts them into the fragment's fields and forwards list item clicks to onItemClick(position).
 * unbind reverses this and may run only once.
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

public class CompareBrowseFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CompareBrowseFragment target;

    /**
     * Kept so unbind can remove the item click listener after the fragment's own list field has
     * been cleared.
     */
    private View listViewTarget;

    @UiThread
    public CompareBrowseFragment_ViewBinding(final CompareBrowseFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field and method when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.listView, "field 'mListView' and method 'onItemClick'");
        target.mListView = Utils.castView(view, R.id.listView, "field 'mListView'", ListView.class);
        listViewTarget = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                if(PatchProxy.proxy(new Object[]{parent,itemView,new Integer(position),new Long(id)},this,changeQuickRedirect,false,328,new Class[]{AdapterView.class,View.class,int.class,long.class},void.class).isSupported){
                    return;
                }
                // Only the position reaches the fragment; the parent, row view and row id are
                // dropped.
                target.onItemClick(position);
            }
        });
        target.mLoadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'mLoadMoreListViewContainer'", LoadMoreListViewContainer.class);
        target.mBaseLoadView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'mBaseLoadView'", BaseLoadingView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,327,new Class[0],void.class).isSupported){
            return;
        }
        CompareBrowseFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mLoadMoreListViewContainer = null;
        target.mBaseLoadView = null;

        ((AdapterView<?>) listViewTarget).setOnItemClickListener(null);
        listViewTarget = null;
    }
}
