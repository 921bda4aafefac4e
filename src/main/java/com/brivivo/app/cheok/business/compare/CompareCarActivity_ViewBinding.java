/*
 * Generated ButterKnife binding for CompareCarActivity. The constructors look up each required
 * view by id in the given root, cast it into the activity's fields, and attach debouncing click
 * listeners to the three phone buttons and the check header, all of which call the activity's
 * single onClickListener(View). The four clickable views are also kept here so unbind can detach
 * their listeners after nulling every field the constructor set. unbind may run at most once, and
 * a second call throws.
 */
package com.brivivo.app.cheok.business.compare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.PinnedSectionListView;
import com.brivivo.app.cheok.common.view.SyncHorizontalScrollView;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CompareCarActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private CompareCarActivity target;

    /**
     * Raw references to the four clickable views, held apart from the activity's fields so their
     * listeners can still be removed after those fields are nulled.
     */
    private View btnPhoneOneView;
    private View btnPhoneTwoView;
    private View btnPhoneThreeView;
    private View lyCheckHeaderView;

    @UiThread
    public CompareCarActivity_ViewBinding(CompareCarActivity target) {
        // Activity form: the window's decor view is the search root, so every id below must exist
        // somewhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompareCarActivity_ViewBinding(final CompareCarActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws IllegalStateException if the id is absent or the view
        // is not of the given class, so a layout change that drops or retypes one of these views
        // fails at bind time.
        target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
        target.mHeaderHorizontalScroll = Utils.findRequiredViewAsType(source, R.id.header_horizontal_scroll, "field 'mHeaderHorizontalScroll'", SyncHorizontalScrollView.class);
        target.mContentList = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'mContentList'", PinnedSectionListView.class);
        target.mRlHeaderView=Utils.findRequiredViewAsType(source, R.id.rl_header_view, "field 'mRlHeaderView'", RelativeLayout.class);

        target.mImgHeaderFirst = Utils.findRequiredViewAsType(source, R.id.img_header_first, "field 'mImgHeaderFirst'", ImageView.class);
        // The id here is img_header_two while the field is mImgHeaderSecond; the id passed, not
        // the field name, decides which view is bound.
        target.mImgHeaderSecond = Utils.findRequiredViewAsType(source, R.id.img_header_two, "field 'mImgHeaderSecond'", ImageView.class);
        target.mImgHeaderThird = Utils.findRequiredViewAsType(source, R.id.img_header_third, "field 'mImgHeaderThird'", ImageView.class);

        target.mTxtPhoneOne = Utils.findRequiredViewAsType(source, R.id.txt_phone_one, "field 'mTxtPhoneOne'", TextView.class);

        // The untyped lookup is used here because the raw view is needed both for the cast and for
        // attaching the click listener.
        view = Utils.findRequiredView(source, R.id.btn_phone_one, "field 'mBtnPhoneOne' and method 'onClickListener'");
        target.mBtnPhoneOne = Utils.castView(view, R.id.btn_phone_one, "field 'mBtnPhoneOne'", LinearLayout.class);
        btnPhoneOneView = view;
        // ButterKnife's debouncing wrapper ignores further clicks until it re-enables itself on
        // the main thread, so a fast double tap reaches onClickListener only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,364,new Class[]{View.class},void.class).isSupported){
                    return;
                }
                // All four listeners call the same onClickListener, which has to tell the views
                // apart by the View it receives.
                target.onClickListener(v);
            }
        });
        target.mTxtPhoneTwo = Utils.findRequiredViewAsType(source, R.id.txt_phone_two, "field 'mTxtPhoneTwo'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_phone_two, "field 'mBtnPhoneTwo' and method 'onClickListener'");
        target.mBtnPhoneTwo = Utils.castView(view, R.id.btn_phone_two, "field 'mBtnPhoneTwo'", LinearLayout.class);
        btnPhoneTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,365,new Class[]{View.class},void.class).isSupported){
                    return;
                }
                target.onClickListener(v);
            }
        });

        target.mTxtPhoneThree = Utils.findRequiredViewAsType(source, R.id.txt_phone_three, "field 'mTxtPhoneThree'", TextView.class);
        target.mItemHeaderThree = Utils.findRequiredViewAsType(source, R.id.item_header_three, "field 'mItemHeaderThree'", LinearLayout.class);
        target.mItemFooterThree = Utils.findRequiredViewAsType(source, R.id.item_footer_three, "field 'mItemFooterThree'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.btn_phone_three, "field 'mBtnPhoneThree' and method 'onClickListener'");
        target.mBtnPhoneThree = Utils.castView(view, R.id.btn_phone_three, "field 'mBtnPhoneThree'", LinearLayout.class);
        btnPhoneThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,366,new Class[]{View.class},void.class).isSupported){
                    return;
                }
                target.onClickListener(v);
            }
        });

        // The check header is clickable too and routes to the same handler as the phone buttons.
        view = Utils.findRequiredView(source, R.id.ly_check_header, "field 'mLyCheckHeader' and method 'onClickListener'");
        target.mLyCheckHeader = Utils.castView(view, R.id.ly_check_header, "field 'mLyCheckHeader'", LinearLayout.class);
        lyCheckHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,367,new Class[]{View.class},void.class).isSupported){
                    return;
                }
                target.onClickListener(v);
            }
        });

        target.mFooterHorizontalScroll = Utils.findRequiredViewAsType(source, R.id.footer_horizontal_scroll, "field 'mFooterHorizontalScroll'", SyncHorizontalScrollView.class);
        target.mCheckHideSame = Utils.findRequiredViewAsType(source, R.id.check_hide_same, "field 'mCheckHideSame'", CheckBox.class);

        target.mTxtHeaderFirst = Utils.findRequiredViewAsType(source, R.id.txt_header_first, "field 'mTxtHeaderFirst'", TextView.class);
        target.mTxtHeaderSecond = Utils.findRequiredViewAsType(source, R.id.txt_header_second, "field 'mTxtHeaderSecond'", TextView.class);
        target.mTxtHeaderThird = Utils.findRequiredViewAsType(source, R.id.txt_header_third, "field 'mTxtHeaderThird'", TextView.class);
        // The lookups run in order, so a missing earlier view throws before this last field is
        // ever set.
        target.mBaseLoadView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'mBaseLoadView'", BaseLoadingView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Robust guard: if a loaded patch reports isSupported, it replaces unbind and nothing
        // below runs.
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,363,new Class[0],void.class).isSupported){
            return;
        }
        CompareCarActivity target = this.target;
        // Copying target into a local lets the field be cleared first while the views are still
        // released through the copy; a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewTitleBar = null;
        target.mHeaderHorizontalScroll = null;
        target.mContentList = null;

        target.mRlHeaderView=null;

        target.mImgHeaderFirst = null;
        target.mImgHeaderSecond = null;
        target.mImgHeaderThird = null;

        target.mTxtPhoneOne = null;
        target.mBtnPhoneOne = null;
        target.mTxtPhoneTwo = null;
        target.mBtnPhoneTwo = null;

        target.mTxtPhoneThree = null;
        target.mItemHeaderThree = null;
        target.mItemFooterThree = null;
        target.mBtnPhoneThree = null;

        target.mLyCheckHeader = null;

        target.mFooterHorizontalScroll = null;
        target.mCheckHideSame = null;

        target.mTxtHeaderFirst = null;
        target.mTxtHeaderSecond = null;
        target.mTxtHeaderThird = null;
        target.mBaseLoadView = null;

        // Listeners are detached through the saved raw views because the activity's button fields
        // were already nulled above; this also drops each listener's reference to the activity.
        btnPhoneOneView.setOnClickListener(null);
        btnPhoneOneView = null;
        btnPhoneTwoView.setOnClickListener(null);
        btnPhoneTwoView = null;
        btnPhoneThreeView.setOnClickListener(null);
        btnPhoneThreeView = null;
        lyCheckHeaderView.setOnClickListener(null);
        lyCheckHeaderView = null;
    }
}
