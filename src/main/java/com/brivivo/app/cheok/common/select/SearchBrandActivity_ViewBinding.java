/*
 * Connects SearchBrandActivity to its layout. It finds three views by id under a source view,
 * stores them in the activity's fields, and routes cancel-button clicks and list-row clicks to the
 * activity's methods. unbind clears those fields and listeners again.
 */
package com.brivivo.app.cheok.common.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.ClearEditText;

public class SearchBrandActivity_ViewBinding implements Unbinder {

    private SearchBrandActivity target;
    private View mBtnCancelView;
    private View mListBrandModelView;

    @UiThread
    public SearchBrandActivity_ViewBinding(SearchBrandActivity target) {
        // The window's decor view is used as the source, so the lookup covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchBrandActivity_ViewBinding(final SearchBrandActivity target, View source) {
        this.target = target;

        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClickListener'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
        mBtnCancelView = view;
        // The debouncing listener ignores rapid repeat taps, so one burst of taps does not call
        // onClickListener, and so finish, several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(    View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.list_brand_model, "field 'mListBrandModel' and method 'onItemClick'");
        target.mListBrandModel = Utils.castView(view, R.id.list_brand_model, "field 'mListBrandModel'", ListView.class);
        mListBrandModelView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(    AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the row position p2 is passed on; the clicked view and row id are dropped.
                target.onItemClick(p2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchBrandActivity target = this.target;
        // A null target marks the bindings as already cleared, so a second unbind throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mBtnCancel = null;
        target.mListBrandModel = null;
        // Listeners are removed through this class's own view references, because the activity's
        // fields were nulled just above.
        mBtnCancelView.setOnClickListener(null);
        mBtnCancelView = null;
        ((AdapterView<?>) mListBrandModelView).setOnItemClickListener(null);
        mListBrandModelView = null;

    }
}
