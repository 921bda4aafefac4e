/*
 * Places a phone call through a server-assigned virtual number when one is available, and falls
 * back to the phone number passed in otherwise. call shows a progress dialog and sends the
 * virtualNumber request with the business type and entity id. The subscriber then takes one of
 * three paths: a confirm dialog for a number plus extension, a direct dial of the virtual number,
 * or a dial of the given phone on failure or empty data. Every path that completes, success or
 * error, ends in reportValue, which logs a click event with the device model and OS version.
 */
package com.brivivo.app.cheok.common.util;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.JustifyTextView;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.cheok.model.PhoneModel;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.PhoneUtils;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class CallVirtualPhoneUtil {
    /**
     * A bizType value callers can pass as type; the request sends it as the decimal string
     * "20000".
     */
    public static final int TYPE_B2C = 20000;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * type and entityId become the bizType and bizID request parameters, and phone is the fallback
     * number. The result arrives asynchronously, so this returns before any call is placed.
     * onClickListener, if non-null, is called with a null View only in the extension path, just
     * before dialling.
     */
    public static void call(final Context context, int type, int entityId, final String phone, final View.OnClickListener onClickListener) {
        // When a registered patch reports the call as supported, the body is skipped; the same
        // guard opens every method in these files.
        if (PatchProxy.proxy(new Object[]{context, new Integer(type), new Integer(entityId), phone, onClickListener}, null, changeQuickRedirect, true, 1169, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class, View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        RequestObject req = new RequestObject();
        req.setAction("virtualNumber");
        req.addParam("bizType", String.valueOf(type));
        req.addParam("bizID", String.valueOf(entityId));
        // Each subscriber callback dismisses this progress dialog before anything else, so it
        // never outlives the request.
        DialogUtil.getInstance().showProgressDialog(context, "");
        RequestManager.getInstance().makeRequest(req).subscribe(new SimpleSubScriber<HttpObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onNext(HttpObject httpObject) {
                if (PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 1171, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                DialogUtil.getInstance().dismiss();
                if (httpObject.isSuccess()) {
                    PhoneModel model = (PhoneModel) httpObject.getObject();
                    // Only a non-empty extension code leads to the confirm dialog; a model with
                    // just a virtual number falls through to the direct dial below.
                    if (model != null && !TextUtils.isEmpty(model.getExtCode())) {
                        String tips = model.getVirtualNumber() + "，分机号：" + model.getExtCode();
                        // The index of the first full-width comma splits the title. For virtual
                        // number 4001234567 and extension 8888 the index is 10: characters 0 to 9
                        // are black and 11 to the end are red.
                        int peroidLength = tips.indexOf("，");
                        SpannableString ss = new SpannableString(tips);
                        // The whole title is 16 dip; the boolean argument makes the size
                        // density-independent.
                        ss.setSpan(new AbsoluteSizeSpan(16, true), 0, tips.length(), 33);
                        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.deep_black)), 0, peroidLength, 33);
                        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)), peroidLength + 1, tips.length(), 33);
                        // Unlike the displayed text, the dial string joins number and extension
                        // with an ASCII comma, e.g. "4001234567,8888".
                        final String num = model.getVirtualNumber() + "," + model.getExtCode();
                        // The first listener is for cancel and the second is for call; both
                        // dismiss through DialogUtil, and only the second dials.
                        AikaHintUtil.getInstance().showAS7(context, R.drawable.ic_call_phone, model.getVirtualNumber() + "，分机号：" + model.getExtCode(), "(如果系统未自动接通，请手动输入分机号)", "取消", "拨打", new AikaDialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void onClick(AikaDialogInterface aikaDialogInterface) {
                                if (PatchProxy.proxy(new Object[]{aikaDialogInterface}, this, changeQuickRedirect, false, 1173, new Class[]{AikaDialogInterface.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                DialogUtil.getInstance().dismiss();
                            }
                        }, new AikaDialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void onClick(AikaDialogInterface aikaDialogInterface) {
                                if (PatchProxy.proxy(new Object[]{aikaDialogInterface}, this, changeQuickRedirect, false, 1174, new Class[]{AikaDialogInterface.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                DialogUtil.getInstance().dismiss();
                                if (onClickListener != null) {
                                    onClickListener.onClick((View) null);
                                }
                                PhoneUtils.getInstance().callPhone(context, num);
                            }
                        });
                        ((TextView) AikaHintUtil.getInstance().getAikaDialog().getAlertDialog().getWindow().getDecorView().findViewById(R.id.tv_title)).setText(ss);
                        JustifyTextView tv_message = (JustifyTextView) AikaHintUtil.getInstance().getAikaDialog().getAlertDialog().getWindow().getDecorView().findViewById(R.id.tv_message);
                        tv_message.setTextSize(1, 12.0f);
                        tv_message.setTextColor(ContextCompat.getColor(context, R.color.gray));
                        tv_message.setText("(如果系统未自动接通，请手动输入分机号)");
                    } else if (model == null || TextUtils.isEmpty(model.getVirtualNumber())) {
                        PhoneUtils.getInstance().callPhone(context, phone);
                    } else {
                        PhoneUtils.getInstance().callPhone(context, model.getVirtualNumber());
                    }
                    // In the dialog path this report fires as soon as the dialog is shown, without
                    // waiting for the user to choose.
                    CallVirtualPhoneUtil.reportValue();
                    return;
                }
                // An unsuccessful response dials the fallback number, the same as a network error.
                PhoneUtils.getInstance().callPhone(context, phone);
                CallVirtualPhoneUtil.reportValue();
            }

            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1172, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                DialogUtil.getInstance().dismiss();
                PhoneUtils.getInstance().callPhone(context, phone);
                CallVirtualPhoneUtil.reportValue();
            }
        });
    }

    /**
     * Sends the c_Android_calltips click event with a fixed device type, Build.MODEL and the
     * Android release string.
     */
    private static void reportValue() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1170, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> ma = new HashMap<>();
        ma.put("deviceType", "Android");
        ma.put("deviceModel", Build.MODEL);
        ma.put("systemVersion", Build.VERSION.RELEASE);
        ReportUtil.reportClick("c_Android_calltips", ma);
    }
}
