/*
 * Binds the views of a CollectCarActivity to its fields and forwards their events to its methods.
 * The constructor looks up each view by id under the given root and casts it to the field's type.
 * It then attaches listeners to the list, the delete button and the image view, which call
 * ItemClick, ClickListener and onViewClicked. Those three views are also kept in this object so
 * that unbind can detach their listeners after it has nulled the activity's fields. unbind and
 * every listener first offer the call to PatchProxy, and they skip their own body when a
 * registered patch handles it.
 */
package com.brivivo.app.cheok.mine.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreListViewContainer;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CollectCarActivity_ViewBinding implements Unbinder {
    /**
     * Redirect that PatchProxy consults in unbind; when it is null, the method bodies below run
     * unchanged.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity being bound; it is set to null by the first unbind, which is how a second call is
     * detected.
     */
    private CollectCarActivity target;
    /**
     * This field and the next two hold the list, the delete button and the image view, kept only
     * so unbind can remove the listeners set on them.
     */
    private View view7f090238;
    private View view7f090054;
    private View view7f090153;

    @UiThread
    public CollectCarActivity_ViewBinding(CollectCarActivity collectCarActivity) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups below throw.
        this(collectCarActivity, collectCarActivity.getWindow().getDecorView());
    }

    @UiThread
    public CollectCarActivity_ViewBinding(final CollectCarActivity collectCarActivity, View view) {
        this.target = collectCarActivity;
        // findRequiredView throws if no view has this id; the description string only feeds that
        // error message.
        View findRequiredView = Utils.findRequiredView(view, R.id.listView, "field 'listView' and method 'ItemClick'");
        collectCarActivity.listView = Utils.castView(findRequiredView, R.id.listView, "field 'listView'", ListView.class);
        this.view7f090238 = findRequiredView;
        ((AdapterView) findRequiredView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view2, int i, long j) {
                if (PatchProxy.proxy(new Object[]{adapterView, view2, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, 2068, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the row position is passed on; the clicked view and the row id (always 0
                // from CollectCarAdapter) are dropped.
                collectCarActivity.ItemClick(i);
            }
        });
        // Views without handlers are found and cast in one step.
        collectCarActivity.ptrFrameLayout = Utils.findRequiredViewAsType(view, R.id.ptrFrameLayout, "field 'ptrFrameLayout'", PtrCustomFrameLayout.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_delete, "field 'btnDelete' and method 'ClickListener'");
        collectCarActivity.btnDelete = Utils.castView(findRequiredView2, R.id.btn_delete, "field 'btnDelete'", Button.class);
        this.view7f090054 = findRequiredView2;
        // DebouncingOnClickListener ignores a click that follows too closely after the previous
        // one, so a quick double tap calls ClickListener once.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 2069, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                collectCarActivity.ClickListener(view2);
            }
        });
        collectCarActivity.loadMoreListViewContainer = Utils.findRequiredViewAsType(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'", LoadMoreListViewContainer.class);
        collectCarActivity.baseLoadingView = Utils.findRequiredViewAsType(view, R.id.base_load_view, "field 'baseLoadingView'", BaseLoadingView.class);
        collectCarActivity.linDelete = Utils.findRequiredViewAsType(view, R.id.lin_delete, "field 'linDelete'", LinearLayout.class);
        collectCarActivity.mTitleBar = Utils.findRequiredViewAsType(view, R.id.view_title_bar, "field 'mTitleBar'", TitleBar.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.img_activity, "field 'mImgActivity' and method 'onViewClicked'");
        collectCarActivity.mImgActivity = Utils.castView(findRequiredView3, R.id.img_activity, "field 'mImgActivity'", ImageView.class);
        this.view7f090153 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 2070, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The clicked view is not passed on because onViewClicked takes no arguments.
                collectCarActivity.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2067, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CollectCarActivity collectCarActivity = this.target;
        // A null target means bindings were already cleared; a second call throws instead of
        // returning quietly.
        if (collectCarActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        collectCarActivity.listView = null;
        collectCarActivity.ptrFrameLayout = null;
        collectCarActivity.btnDelete = null;
        collectCarActivity.loadMoreListViewContainer = null;
        collectCarActivity.baseLoadingView = null;
        collectCarActivity.linDelete = null;
        collectCarActivity.mTitleBar = null;
        collectCarActivity.mImgActivity = null;
        ((AdapterView) this.view7f090238).setOnItemClickListener(null);
        this.view7f090238 = null;
        this.view7f090054.setOnClickListener(null);
        this.view7f090054 = null;
        this.view7f090153.setOnClickListener(null);
        this.view7f090153 = null;
    }
}
