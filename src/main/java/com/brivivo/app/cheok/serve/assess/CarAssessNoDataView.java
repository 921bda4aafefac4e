/*
 * Shows a centred dialog with a transparent background telling the user there is no assessment
 * data, with an optional subtitle and a confirm button. Callers set the subtitle and confirm
 * listener before show, because show reads them while building the dialog. Each show creates a new
 * AlertDialog and stores it in mDialog. The dialog can close through a direct dismiss call, the
 * default confirm action or the dialog's own dismiss callback, and each path resets mDialog to
 * null.
 */
package com.brivivo.app.cheok.serve.assess;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CarAssessNoDataView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null before show and after any dismissal.
     */
    private AlertDialog mDialog;
    private View.OnClickListener mOnClickListener;
    private String mSubtitle;

    /**
     * When set, the confirm button calls this listener instead of closing the dialog, so the
     * listener must call dismiss itself if the dialog should go away.
     */
    public void setConfirmOnClick(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * A null or empty value leaves the subtitle text that the layout defines.
     */
    public void setSubtitleText(String txt) {
        this.mSubtitle = txt;
    }

    public void show(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2632, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mDialog = new AlertDialog.Builder(context).create();
        Window window = this.mDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 17 is the value of Gravity.CENTER, so the dialog window is centred; the transparent
        // background lets the inflated layout draw its own shape.
        attributes.gravity = 17;
        window.setAttributes(attributes);
        window.setGravity(17);
        window.setBackgroundDrawableResource(R.drawable.transparent_drawable);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_car_assess_no_data, null);
        ImageView mImgLogo = (ImageView) view.findViewById(R.id.img_logo);
        TextView mTxtTitle = (TextView) view.findViewById(R.id.txt_title);
        TextView mTxtSubTitle = (TextView) view.findViewById(R.id.txt_sub_title);
        Button mBtnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        if (!TextUtils.isEmpty(this.mSubtitle)) {
            mTxtSubTitle.setText(this.mSubtitle);
        }
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 2634, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (CarAssessNoDataView.this.mOnClickListener != null) {
                    CarAssessNoDataView.this.mOnClickListener.onClick(view2);
                } else {
                    CarAssessNoDataView.this.dismiss();
                }
            }
        });
        // The dialog is shown before setContentView because AlertDialog installs its own content
        // when first created, which would replace a view set earlier.
        this.mDialog.show();
        this.mDialog.setContentView(view);
        // Taps outside no longer close the dialog, but the back key still can, and that path also
        // goes through the dismiss listener below.
        this.mDialog.setCanceledOnTouchOutside(false);
        this.mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 2635, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Clearing mDialog here keeps the field null however the dialog closed; dismiss
                // copes with a dialog that is already closed.
                CarAssessNoDataView.this.dismiss();
            }
        });
        this.mDialog.show();
    }

    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2633, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null check makes dismiss a no-op before show or after an earlier dismiss.
        AlertDialog alertDialog = this.mDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        this.mDialog = null;
    }
}
