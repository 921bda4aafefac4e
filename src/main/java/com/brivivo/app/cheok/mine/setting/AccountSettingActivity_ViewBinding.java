/*
 * Connects AccountSettingActivity's layout to its fields and click handler: the constructor looks
 * up each view by id, assigns btnExit, mCancelLayout, tvCall, mTitleBar and tvVersion on the
 * activity, and gives eight views a DebouncingOnClickListener that forwards to target.OnClick.
 * Each clickable view is also held in a field here so unbind can detach its listener later. unbind
 * clears the activity fields and listeners once; a second call throws IllegalStateException.
 * unbind and every listener first check PatchProxy, and the forwarding happens only when no patch
 * claims the call.
 */
package com.brivivo.app.cheok.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AccountSettingActivity_ViewBinding implements Unbinder {
   /**
    * Static Robust hook; when a patch claims a method here, that method's own body is skipped.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bound activity, set in the constructor and nulled by unbind; a null value is how a repeated
    * unbind is detected.
    */
   private AccountSettingActivity target;
   /**
    * These eight views are held only so unbind can remove their click listeners; the activity's
    * own view fields are cleared separately.
    */
   private View viewBtnExit;
   private View viewCancelAccount;
   private View viewLinAbout;
   private View viewLinCall;
   private View viewLinFeedback;
   private View viewLinVersions;
   private View viewUserAgreement;
   private View viewPrivateProtocol;

   /**
    * Binds against the window's decor view, so it has to run after setContentView or the required
    * lookups fail.
    */
   @UiThread
   public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
      this.target = target;
      // findRequiredView throws when the id is absent, and the description names the field and
      // method for that error.
      View view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'OnClick'");
      // castView checks that the found view is a Button and throws with the field name if it is
      // not.
      target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
      this.viewBtnExit = view;
      // The debouncing listener ignores taps that arrive before it re-enables itself, so a fast
      // double tap reaches OnClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void doClick(View clicked) {
            // Negated check: OnClick runs only when no patch handles this click.
            if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2245, new Class[]{View.class}, Void.TYPE).isSupported) {
               target.OnClick(clicked);
            }
         }
      });
      // Display-only views get no listener, so only the activity field is set and nothing is
      // stored here.
      target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
      target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mTitleBar'", TitleBar.class);
      target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_versions, "field 'tvVersion'", TextView.class);
      // The same local is reused for each lookup; unbind relies on the stored field, not on this
      // local.
      view = Utils.findRequiredView(source, R.id.cancel_account, "field 'mCancelLayout' and method 'OnClick'");
      target.mCancelLayout = Utils.castView(view, R.id.cancel_account, "field 'mCancelLayout'", LinearLayout.class);
      this.viewCancelAccount = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void doClick(View clicked) {
            if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2246, new Class[]{View.class}, Void.TYPE).isSupported) {
               target.OnClick(clicked);
            }
         }
      });
      // Rows with no field on the activity are looked up only to attach the listener.
      view = Utils.findRequiredView(source, R.id.lin_about, "method 'OnClick'");
      this.viewLinAbout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void doClick(View clicked) {
            if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2247, new Class[]{View.class}, Void.TYPE).isSupported) {
               target.OnClick(clicked);
            }
         }
      });
      view = Utils.findRequiredView(source, R.id.lin_call, "method 'OnClick'");
      this.viewLinCall = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void doClick(View clicked) {
            if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2248, new Class[]{View.class}, Void.TYPE).isSupported) {
               target.OnClick(clicked);
            }
         }
      });
      view = Utils.findRequiredView(source, R.id.lin_feedback, "method 'OnClick'");
      this.viewLinFeedback = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void doClick(View clicked) {
            if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2249, new Class[]{View.class}, Void.TYPE).isSupported) {
               target.OnClick(clicked);
            }
         }
      });
      view = Utils.findRequiredView(source, R.id.lin_versions, "method 'OnClick'");
      this.viewLinVersions = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void doClick(View clicked) {
            if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2250, new Class[]{View.class}, Void.TYPE).isSupported) {
               target.OnClick(clicked);
            }
         }
      });
      view = Utils.findRequiredView(source, R.id.user_agreement, "method 'OnClick'");
      this.viewUserAgreement = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void doClick(View clicked) {
            if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2251, new Class[]{View.class}, Void.TYPE).isSupported) {
               target.OnClick(clicked);
            }
         }
      });
      view = Utils.findRequiredView(source, R.id.private_protocol, "method 'OnClick'");
      this.viewPrivateProtocol = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void doClick(View clicked) {
            if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2252, new Class[]{View.class}, Void.TYPE).isSupported) {
               target.OnClick(clicked);
            }
         }
      });
   }

   /**
    * Call at most once: it nulls target first, then the activity's five view fields, then removes
    * each listener and drops each stored view, so the views no longer reference this binding or,
    * through it, the activity.
    */
   @Override
   @CallSuper
   public void unbind() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2244, new Class[0], Void.TYPE).isSupported) {
         AccountSettingActivity target = this.target;
         if (target != null) {
            this.target = null;
            target.btnExit = null;
            target.tvCall = null;
            target.mTitleBar = null;
            target.tvVersion = null;
            target.mCancelLayout = null;
            this.viewBtnExit.setOnClickListener(null);
            this.viewBtnExit = null;
            this.viewCancelAccount.setOnClickListener(null);
            this.viewCancelAccount = null;
            this.viewLinAbout.setOnClickListener(null);
            this.viewLinAbout = null;
            this.viewLinCall.setOnClickListener(null);
            this.viewLinCall = null;
            this.viewLinFeedback.setOnClickListener(null);
            this.viewLinFeedback = null;
            this.viewLinVersions.setOnClickListener(null);
            this.viewLinVersions = null;
            this.viewUserAgreement.setOnClickListener(null);
            this.viewUserAgreement = null;
            this.viewPrivateProtocol.setOnClickListener(null);
            this.viewPrivateProtocol = null;
         } else {
            // Reached on a repeated call, since the first call already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
         }
      }
   }
}
