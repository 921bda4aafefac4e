/*
 * Binds the views of a SearchCarActivity's layout onto the activity's fields and routes taps on
 * the search list to the activity, then undoes all of it on unbind. The constructor looks up each
 * view by id under the given root and casts it to the field's type. Butter Knife's required-view
 * helpers fail with a message naming the field when a view is missing or has the wrong type.
 * unbind nulls the activity's fields, detaches the item-click listener and drops its own
 * references; a second call throws.
 */
package com.brivivo.app.cheok.business.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.FlowLayout;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchCarActivity_ViewBinding implements Unbinder {

    /**
     * Static redirect consulted by PatchProxy at the start of each method; when the proxy result
     * reports isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private SearchCarActivity target;

    /**
     * Keeps the list view so unbind can still reach it to remove the listener after
     * target.mSearchList has been set to null.
     */
    private View mSearchListView;

    @UiThread
    public SearchCarActivity_ViewBinding(SearchCarActivity target) {
        // The window's decor view is the root, so every id in the activity's content view can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCarActivity_ViewBinding(final SearchCarActivity target,
                                         View source) {
        this.target = target;

        target.mViewTitleBar = Utils.findRequiredViewAsType(source,
                R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
        // The error text names both the field and the click method, because this one view serves
        // both bindings.
        View search_list = Utils.findRequiredView(source, R.id.search_list,
                "field 'mSearchList' and method 'OnSearchItemClickListener'");
        target.mSearchList = Utils.castView(search_list, R.id.search_list,
                "field 'mSearchList'", ListView.class);
        // Stored here so unbind can reach the list view later.
        mSearchListView = search_list;
        ((AdapterView<?>) search_list)
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(AdapterView<?> p1, View p2, int p3,
                                            long p4) {
                        // When the patch proxy reports the call as handled, the activity's click
                        // handler is skipped.
                        if (PatchProxy
                                .proxy(new Object[]{p1, p2, new Integer(p3),
                                                new Long(p4)}, this, changeQuickRedirect,
                                        false, 675,
                                        new Class[]{AdapterView.class, View.class,
                                                int.class, long.class}, void.class)
                                .isSupported) {
                            return;
                        }
                        // Only the row position reaches the activity; the clicked row view and the
                        // row id are dropped.
                        target.OnSearchItemClickListener(p3);
                    }
                });
        target.mBaseLoadView = Utils.findRequiredViewAsType(source,
                R.id.base_load_view, "field 'mBaseLoadView'", BaseLoadingView.class);
        target.mImgDeleteHistory = Utils.findRequiredViewAsType(source,
                R.id.img_delete_history, "field 'mImgDeleteHistory'", ImageView.class);
        target.mLlHistoryTitle = Utils.findRequiredViewAsType(source,
                R.id.ll_history_title, "field 'mLlHistoryTitle'", LinearLayout.class);
        target.mFlowHistory = Utils.findRequiredViewAsType(source,
                R.id.flow_history, "field 'mFlowHistory'", FlowLayout.class);
        target.mTxtHotTitle = Utils.findRequiredViewAsType(source,
                R.id.txt_hot_title, "field 'mTxtHotTitle'", TextView.class);
        target.mFlowHot = Utils.findRequiredViewAsType(source,
                R.id.flow_hot, "field 'mFlowHot'", FlowLayout.class);
        target.mLlHint = Utils.findRequiredViewAsType(source,
                R.id.ll_hint, "field 'mLlHint'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Same early return as in the click listener when a redirect handles the call.
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 674,
                        new Class[0], void.class).isSupported) {
            return;
        }
        SearchCarActivity target = this.target;
        // target is cleared on the first unbind, so a repeated call ends here with an exception
        // instead of clearing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Dropping this reference means the binding no longer holds the activity once unbound.
        this.target = null;

        target.mViewTitleBar = null;
        target.mSearchList = null;
        target.mBaseLoadView = null;
        target.mImgDeleteHistory = null;
        target.mLlHistoryTitle = null;
        target.mFlowHistory = null;
        target.mTxtHotTitle = null;
        target.mFlowHot = null;
        target.mLlHint = null;

        ((AdapterView<?>) mSearchListView).setOnItemClickListener(null);
        // The listener detached just above captures target, so it is removed before the view
        // reference is dropped.
        mSearchListView = null;
    }
}
