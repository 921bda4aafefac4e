/*
 * Connects MineFragment to its inflated layout for Butter Knife. The constructor looks up each
 * required view in source and stores fourteen of them in the fragment's fields. It also attaches a
 * debouncing click listener to eleven views, and every one of them forwards to the fragment's
 * single OnClick method. The clickable views are also kept in this object's own fields, so unbind
 * can detach their listeners and then drop every reference, including the fragment fields it
 * filled. Every method, including each listener's doClick, first offers the call to Robust's
 * PatchProxy and returns at once when the result reports isSupported.
 */
package com.brivivo.app.cheok.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Used by the PatchProxy call in unbind. Each anonymous listener below declares its own static
     * field of the same name, which shadows this one inside doClick.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind. A null value here is how unbind detects that
     * it has already run.
     */
    private MineFragment target;

    /**
     * Views that carry a click listener, kept so unbind can remove each listener. The last four
     * (setting, contact record, invite friends, my scan) have no fragment field, so these are the
     * only references this binding keeps to them.
     */
    private View rlMessageClickView;
    private View carCollectionClickView;
    private View carSubscriptionClickView;
    private View reducePriceWarningClickView;
    private View userLogoClickView;
    private View bargainClickView;
    private View shoppingPlanningClickView;
    private View settingClickView;
    private View contactRecordClickView;
    private View inviteFriendsClickView;
    private View myScanClickView;

    /**
     * Expects source to contain every id used below. Utils.findRequiredView throws
     * IllegalStateException, quoting the description string, when an id is missing, and castView
     * throws when the view has another type. A layout change that removes or retypes one of these
     * views therefore fails here rather than later.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        target.mTxtMessageCount = Utils.findRequiredViewAsType(source, R.id.txt_message_count, "field 'mTxtMessageCount'", TextView.class);
        // rl_message is needed both as a field and as a click source, so it is looked up once with
        // findRequiredView and then cast, instead of using findRequiredViewAsType.
        View view = Utils.findRequiredView(source, R.id.rl_message, "field 'mRlMessage' and method 'OnClick'");
        target.mRlMessage = Utils.castView(view, R.id.rl_message, "field 'mRlMessage'", RelativeLayout.class);
        rlMessageClickView = view;
        // Butter Knife's DebouncingOnClickListener drops further clicks, on this or any other
        // debounced view, until a runnable it posts re-enables them. A quick double tap therefore
        // reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // Passes the clicked view and an integer constant that differs for each listener.
                // When the result reports isSupported, the click counts as handled and OnClick is
                // skipped.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2031, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // All eleven listeners call the same OnClick, so the view passed as p0 is the only
                // thing that tells the click targets apart. A new click target added here needs a
                // matching case in OnClick.
                target.OnClick(p0);
            }
        });
        target.mTxtAmountOfCarCollection = Utils.findRequiredViewAsType(source, R.id.txt_amount_of_car_collection, "field 'mTxtAmountOfCarCollection'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_car_collection, "field 'mLlCarCollection' and method 'OnClick'");
        target.mLlCarCollection = Utils.castView(view, R.id.ll_car_collection, "field 'mLlCarCollection'", LinearLayout.class);
        carCollectionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2034, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.OnClick(p0);
            }
        });
        target.mTxtAmountOfCarSubscription = Utils.findRequiredViewAsType(source, R.id.txt_amount_of_car_subscription, "field 'mTxtAmountOfCarSubscription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_car_subscription, "field 'mLlCarSubscription' and method 'OnClick'");
        target.mLlCarSubscription = Utils.castView(view, R.id.ll_car_subscription, "field 'mLlCarSubscription'", LinearLayout.class);
        carSubscriptionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2035, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.OnClick(p0);
            }
        });
        target.mTxtAmountOfReducePriceWarning = Utils.findRequiredViewAsType(source, R.id.txt_amount_of_reduce_price_warning, "field 'mTxtAmountOfReducePriceWarning'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_reduce_price_warning, "field 'mLlReducePriceWarning' and method 'OnClick'");
        target.mLlReducePriceWarning = Utils.castView(view, R.id.ll_reduce_price_warning, "field 'mLlReducePriceWarning'", LinearLayout.class);
        reducePriceWarningClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2036, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.OnClick(p0);
            }
        });
        // The user avatar image is both stored in a field and clickable, so tapping it also
        // reaches OnClick.
        view = Utils.findRequiredView(source, R.id.img_user_logo, "field 'imgUserLogo' and method 'OnClick'");
        target.imgUserLogo = Utils.castView(view, R.id.img_user_logo, "field 'imgUserLogo'", ImageView.class);
        userLogoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2037, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.OnClick(p0);
            }
        });
        // tvName and tvNotLogin are plain lookups with no listener; this binding only hands them
        // to the fragment for display.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvName'", TextView.class);
        target.tvNotLogin = Utils.findRequiredViewAsType(source, R.id.tv_not_login, "field 'tvNotLogin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_bargain, "field 'mLinBargain' and method 'OnClick'");
        target.mLinBargain = Utils.castView(view, R.id.lin_bargain, "field 'mLinBargain'", LinearLayout.class);
        bargainClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2038, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.OnClick(p0);
            }
        });
        // Display-only lookup, with no listener, just like the name labels.
        target.mRlMessageCount = Utils.findRequiredViewAsType(source, R.id.rl_message_count, "field 'mRlMessageCount'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.lin_shopping_planning, "field 'mLinShoppingPlanning' and method 'OnClick'");
        target.mLinShoppingPlanning = Utils.castView(view, R.id.lin_shopping_planning, "field 'mLinShoppingPlanning'", LinearLayout.class);
        shoppingPlanningClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2039, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.OnClick(p0);
            }
        });
        // From here on, views are bound only for clicks. The fragment gets no field for them,
        // which is why the description mentions only the method.
        view = Utils.findRequiredView(source, R.id.img_setting, "method 'OnClick'");
        settingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2040, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_contact_record, "method 'OnClick'");
        contactRecordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2041, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_invite_friends, "method 'OnClick'");
        inviteFriendsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // The constants are distinct per listener but do not follow view order (invite
                // friends 2032, my scan 2033). Match a listener by its view id, not by its
                // position.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2032, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_my_scan, "method 'OnClick'");
        myScanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2033, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.OnClick(p0);
            }
        });
    }

    /**
     * Undoes the constructor so that neither the fragment nor the eleven views keep pointing at
     * each other through this binding.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2030, new Class[0], void.class).isSupported) {
            return;
        }
        MineFragment target = this.target;
        // Because this.target is cleared on the first call, a second unbind hits this check and
        // throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fourteen fields the constructor filled are reset. The fragment must not use
        // them after unbind until a new binding is created.
        target.mTxtMessageCount = null;
        target.mRlMessage = null;
        target.mTxtAmountOfCarCollection = null;
        target.mLlCarCollection = null;
        target.mTxtAmountOfCarSubscription = null;
        target.mLlCarSubscription = null;
        target.mTxtAmountOfReducePriceWarning = null;
        target.mLlReducePriceWarning = null;
        target.imgUserLogo = null;
        target.tvName = null;
        target.tvNotLogin = null;
        target.mLinBargain = null;
        target.mRlMessageCount = null;
        target.mLinShoppingPlanning = null;

        // Listeners are detached before the references are dropped. Every ClickView field is
        // non-null at this point, because the constructor would have thrown if any lookup had
        // failed.
        rlMessageClickView.setOnClickListener(null);
        rlMessageClickView = null;
        carCollectionClickView.setOnClickListener(null);
        carCollectionClickView = null;
        carSubscriptionClickView.setOnClickListener(null);
        carSubscriptionClickView = null;
        reducePriceWarningClickView.setOnClickListener(null);
        reducePriceWarningClickView = null;
        userLogoClickView.setOnClickListener(null);
        userLogoClickView = null;
        bargainClickView.setOnClickListener(null);
        bargainClickView = null;
        shoppingPlanningClickView.setOnClickListener(null);
        shoppingPlanningClickView = null;
        settingClickView.setOnClickListener(null);
        settingClickView = null;
        contactRecordClickView.setOnClickListener(null);
        contactRecordClickView = null;
        inviteFriendsClickView.setOnClickListener(null);
        inviteFriendsClickView = null;
        myScanClickView.setOnClickListener(null);
        myScanClickView = null;
    }
}
