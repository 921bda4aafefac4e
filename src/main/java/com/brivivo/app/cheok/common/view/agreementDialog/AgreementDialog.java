/*
 * Shows an agreement dialog that cannot be cancelled, over an Activity and sized to a share of the
 * screen. Its content label shows clickable styled text. Its two buttons hand this object to the
 * caller's refuse or agree callback, which decides what happens next, typically by calling
 * dismiss. The dialog is only built when the context is an Activity, and dismiss closes the dialog
 * created most recently.
 */
package com.brivivo.app.cheok.common.view.agreementDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.commonlib.util.L;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @description 用户许可协议
 */
public class AgreementDialog implements AgreementInterface {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Replaced on each showAgreementDialog call, so dismiss reaches only the latest dialog.
     */
    private AlertDialog mAlertDialog;


    /**
     * 展示弹框
     */
    public void showAgreementDialog(Context context, SpannableStringBuilder spanner, OnClickListener refuseListener, OnClickListener agreeListener) {
        if (PatchProxy.proxy(new Object[]{context, spanner, refuseListener, agreeListener}, this, changeQuickRedirect, false,
                1745,
                new Class[]{Context.class, SpannableStringBuilder.class, AgreementInterface.OnClickListener.class,
                        AgreementInterface.OnClickListener.class}, void.class).isSupported) {
            return;
        }

        // The instanceof check also rejects null; any other context only logs and shows nothing.
        if (context != null && context instanceof Activity) {
            mAlertDialog = new AlertDialog.Builder(context).create();

            Window window = mAlertDialog.getWindow();
            if (window == null) {
                L.e("Context 必须为 Activity");
                return;
            }

            WindowManager.LayoutParams lp = window.getAttributes();
            // Dims what lies behind the dialog to half strength.
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
            window.addFlags(2);

            // Size, background and content are set after show. With cancel and outside-touch
            // cancel turned off, the dialog closes only through dismiss.
            mAlertDialog.show();
            mAlertDialog.setCancelable(false);
            mAlertDialog.setCanceledOnTouchOutside(false);

            WindowManager windowManager = ((Activity) context).getWindowManager();
            Display defaultDisplay = windowManager.getDefaultDisplay();

            Point outSize = new Point();
            defaultDisplay.getSize(outSize);
            // Takes four fifths of the display width and two thirds of its height in integer
            // pixels; a 1080 by 1920 display gives 864 by 1280.
            window.setLayout(4 * outSize.x / 5, 2 * outSize.y / 3);

            window.setBackgroundDrawableResource(R.drawable.bg_round_white_13);
            window.setContentView(R.layout.dialog_agreement_layout);

            TextView costumerServiceNumberLabel = window.findViewById(R.id.content_label);
            Button refuseAgreeButton = window.findViewById(R.id.btn_refuse);
            Button userAgreeButton = window.findViewById(R.id.btn_agree);

            // The listeners are not checked for null. Each button passes this AgreementDialog, so
            // the callback can call dismiss on it.
            userAgreeButton.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{agreeListener, v}, AgreementDialog.this, changeQuickRedirect, false, 1748,
                        new Class[]{AgreementInterface.OnClickListener.class, View.class}, void.class).isSupported) {
                    return;
                }
                agreeListener.onClick(AgreementDialog.this);
            });

            refuseAgreeButton.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{refuseListener, v}, AgreementDialog.this, changeQuickRedirect, false, 1747,
                        new Class[]{AgreementInterface.OnClickListener.class, View.class}, void.class).isSupported) {
                    return;
                }
                refuseListener.onClick(AgreementDialog.this);
            });
            costumerServiceNumberLabel.setText(spanner);
            // LinkMovementMethod makes clickable spans in the styled text respond to taps.
            costumerServiceNumberLabel.setMovementMethod(LinkMovementMethod.getInstance());

        } else {
            L.e("Context 不能为空");
        }
    }


    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1746, new Class[0], void.class).isSupported) {
            return;
        }
        // Does nothing when no dialog has been created yet.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }
}
