/*
 * Connects LoginActivity's view fields to views found under a source view, the window's decor view
 * by default. It makes the five clickable views forward clicks to LoginActivity.onClick.
 * References to those clickable views are kept so that unbind can detach the listeners and then
 * null both its own references and the activity's fields. Construction must finish before the
 * activity reads any bound field, and unbind may be called only once.
 */
package com.brivivo.app.cheok.login.entry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoginActivity_ViewBinding implements Unbinder {

    /**
     * Read by the PatchProxy check at the top of unbind and inside each click listener; a
     * supported patch replaces that body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared by unbind, so a null value marks the bindings as already released.
     */
    private LoginActivity target;
    /**
     * This and the four fields after it are kept only so unbind can remove their click listeners.
     */
    private View viewTxtAgreement;
    private View viewTxtGetValidCode;
    private View viewTxtGetVoiceCode;
    private View viewBtnConfirm;
    private View viewBtnDoor;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the decor view as the search root, so any view in the activity's content layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        // Throws if no view has this id or it is not of the given type; the quoted field name goes
        // into that error message.
        target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", TitleBar.class);
        target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.editValidCode = Utils.findRequiredViewAsType(source, R.id.edit_valid_code, "field 'editValidCode'", EditText.class);
        // Looked up as a plain View first because the same instance is cast for the field, stored
        // for unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.txt_get_valid_code, "field 'txtGetValidCode' and method 'onClick'");
        target.txtGetValidCode = Utils.castView(view, R.id.txt_get_valid_code, "field 'txtGetValidCode'", TextView.class);
        viewTxtGetValidCode = view;
        // A DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which
        // forwards the view to the activity's single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1996, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_get_voice_code, "field 'txtGetVoiceCode' and method 'onClick'");
        target.txtGetVoiceCode = Utils.castView(view, R.id.txt_get_voice_code, "field 'txtGetVoiceCode'", TextView.class);
        viewTxtGetVoiceCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1997, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1998, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The checkbox has no click binding; the activity only reads its checked state.
        target.checkAgree = Utils.findRequiredViewAsType(source, R.id.check_agree, "field 'checkAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.txt_agreement, "field 'txtAgreement' and method 'onClick'");
        target.txtAgreement = Utils.castView(view, R.id.txt_agreement, "field 'txtAgreement'", TextView.class);
        viewTxtAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1999, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.llVoiceCode = Utils.findRequiredViewAsType(source, R.id.ll_voice_code, "field 'llVoiceCode'", LinearLayout.class);
        // btn_door gets a listener but no field, so the activity can react to it only through the
        // id it receives in onClick.
        view = Utils.findRequiredView(source, R.id.btn_door, "method 'onClick'");
        viewBtnDoor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2000, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1995, new Class[0], void.class).isSupported) {
            return;
        }
        LoginActivity target = this.target;
        // A second unbind throws here instead of calling setOnClickListener on the clickable-view
        // fields nulled by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the activity fields are released, so the duplicate-call check works on
        // any later call.
        this.target = null;

        target.viewTitleBar = null;
        target.imgPhone = null;
        target.editPhone = null;
        target.editValidCode = null;
        target.txtGetValidCode = null;
        target.txtGetVoiceCode = null;
        target.btnConfirm = null;
        target.checkAgree = null;
        target.txtAgreement = null;
        target.llVoiceCode = null;

        // Detaching each listener drops the anonymous class that holds the activity, and then the
        // stored view reference is cleared.
        viewTxtGetValidCode.setOnClickListener(null);
        viewTxtGetValidCode = null;
        viewTxtGetVoiceCode.setOnClickListener(null);
        viewTxtGetVoiceCode = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewTxtAgreement.setOnClickListener(null);
        viewTxtAgreement = null;
        viewBtnDoor.setOnClickListener(null);
        viewBtnDoor = null;
    }
}
