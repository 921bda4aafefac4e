/*
 * Shows a bottom-anchored payment confirmation dialog listing order amount, fee, amount to pay and
 * payment method, and on submit posts a "commonPay" request. The display strings are filled either
 * by setCommPayModel, which formats the model's values, or by the routed static showPayment, which
 * reads them from a Bundle. show(context) copies only the strings held at that moment into the
 * views, so data must be set before it is called. The open dialog is kept in mDialog, and
 * dismiss() closes it and clears that reference. Submitting needs mCommPayModel; without one the
 * button does nothing.
 */
package com.brivivo.app.cheok.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.pay.model.CommPayModel;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 结算支付组件
 */
public class PayComponentView {

    /**
     * Robust hot-patch hook: when a patch is loaded for a guarded method, PatchProxy.proxy reports
     * it as supported and the method returns without running its own body, each method using its
     * own numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Dialog实例
     */
    private Dialog mDialog;
    /**
     * 组件Click事件回调
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * 数据设置
     */
    private CommPayModel mCommPayModel;

    /**
     * 业务成功回调接口
     */
    private PaySuccessCallBack mPaySuccessCallBack;

    public void setCommPayModel(CommPayModel commPayModel) {
        if (PatchProxy.proxy(new Object[]{commPayModel}, this, changeQuickRedirect, false, 2457, new Class[]{CommPayModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // The model is turned into display strings at once, so calling this after show() does not
        // change an already open dialog.
        this.mCommPayModel = commPayModel;
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2458, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A null model keeps the previously set display strings rather than clearing them.
        if (mCommPayModel != null) {
            // This path prefixes the half-width ¥, while showPayment uses the full-width ￥, so the
            // two entry points render different currency glyphs.
            setOrderAmount(String.format("¥%1$s", BigDecimalUtil.Number2(Double.valueOf(mCommPayModel.getOrderAmount()))));
            setFee(String.format("¥%1$s", BigDecimalUtil.Number2(Double.valueOf(mCommPayModel.getPoundage()))));
            setPaymentAmount(String.format("¥%1$s", BigDecimalUtil.Number2(Double.valueOf(mCommPayModel.getPayAmount()))));
            // A null or empty pay way becomes "", which show() treats as unset, so the layout's
            // default text stays.
            setPaymentMethod(TextUtils.isEmpty(mCommPayModel.getPayWay()) ? "" : mCommPayModel.getPayWay());
        }
    }

    /**
     * 设置点击事件
     *
     * @param onItemClickListener 事件回调
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // When a listener is set, the close icon calls it instead of dismissing, so the listener
        // decides whether the dialog closes.
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 设置支付成功回调
     *
     * @param paySuccessCallBack 支付成功回调
     */
    public void setPaySuccessCallBack(PaySuccessCallBack paySuccessCallBack) {
        // Invoked only when the server reports success and returns no route path.
        this.mPaySuccessCallBack = paySuccessCallBack;
    }

    /**
     * 订单金额
     */
    private String orderAmount;
    /**
     * 手续费
     */
    private String fee;
    /**
     * 支付金额
     */
    private String paymentAmount;
    /**
     * 支付方式
     */
    private String paymentMethod;

    public PayComponentView() {

    }

    private void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    private void setFee(String fee) {
        this.fee = fee;
    }

    private void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    private void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * 加载结算界面
     *
     * @param context 上下文
     */
    public void show(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2459, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        // With a null context no dialog is built and mDialog keeps its previous value.
        if (context == null) {
            return;
        }

        // Each call builds a new Dialog and overwrites mDialog, so a dialog from an earlier show()
        // can no longer be closed through dismiss().
        this.mDialog = new Dialog(context, R.style.BottomDialog);
        mDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_pay_component, null);

        TextView txtOrderAmount = view.findViewById(R.id.txt_order_amount);
        TextView txtFee = view.findViewById(R.id.txt_fee);
        TextView txtPaymentAmount = view.findViewById(R.id.txt_payment_amount);
        TextView txtPaymentMethod = view.findViewById(R.id.txt_payment_method);
        ImageView imgClose = view.findViewById(R.id.img_close);
        Button btnSubmit = view.findViewById(R.id.btn_submit);

        // Each value is applied only when non-empty; unset values leave whatever text the layout
        // defines.
        if (!TextUtils.isEmpty(orderAmount)) {
            txtOrderAmount.setText(orderAmount);
        }

        if (!TextUtils.isEmpty(fee)) {
            txtFee.setText(fee);
        }

        if (!TextUtils.isEmpty(paymentAmount)) {
            txtPaymentAmount.setText(paymentAmount);
        }

        if (!TextUtils.isEmpty(paymentMethod)) {
            txtPaymentMethod.setText(paymentMethod);
        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2463, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                // With no listener registered, the close icon falls back to closing the dialog
                // itself.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCloseClick();
                } else {
                    dismiss();
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2464, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Every press sends a new request; nothing here blocks repeated taps while one is
                // in flight.
                doPayment(context);
            }
        });

        mDialog.setContentView(view);
        // Touches outside do not close the dialog, but cancelling it, for example with the back
        // key, still fires the dismiss listener below.
        mDialog.setCanceledOnTouchOutside(false);
        // Routes every way the dialog can close back into dismiss(), so mDialog is cleared even
        // when the user backs out.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 2465, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }

                PayComponentView.this.dismiss();
            }
        });

        mDialog.show();
    }

    /**
     * 普通类型业务处理
     * @param context 上下文
     */
    private void doPayment(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2460, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        // Without a model nothing happens, not even the progress dialog; showPayment never sets a
        // model, so its submit button has no effect.
        if (mCommPayModel != null) {
            // The progress dialog is closed in both onNext and onError, so each outcome removes
            // it.
            DialogUtil.getInstance().showProgressDialog(context, "");
            RequestObject request = new RequestObject();
            request.setAction("commonPay");
            request.addParam("bizType", mCommPayModel.getBizType());
            // bizID is concatenated to "" so it is always sent as a string, whatever its type.
            request.addParam("bizID", "" + mCommPayModel.getBizID());

            RequestManager.getInstance().makeRequest(request).subscribe(new SimpleSubScriber<HttpObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onNext(HttpObject httpObject) {
                    if (PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 2466, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    DialogUtil.getInstance().dismiss();
                    if (httpObject.isSuccess()) {
                        // A successful response carrying a non-empty object is treated as a router
                        // path: it is opened and the dialog closes without calling
                        // mPaySuccessCallBack.
                        if (httpObject.getObject() != null&&!TextUtils.isEmpty(httpObject.getObject().toString())) {
                            Routers.open(context, RouterPathBuilder.newInstance().setPath(httpObject.getObject().toString()).build());
                            dismiss();
                        } else {
                            // A successful response with no path reports the server message
                            // through the callback, if one is set, then closes the dialog.
                            if (mPaySuccessCallBack!=null) {
                                mPaySuccessCallBack.paySuccessCallBack(httpObject.getMessage());
                            }
                            dismiss();
                        }
                    } else {
                        // On a business failure the dialog stays open, so the user can press
                        // submit again.
                        T.showShort(context, httpObject.getMessage());
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 2467, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    DialogUtil.getInstance().dismiss();
                    // The toast shows throwable.toString(), which includes the exception class
                    // name as well as its message.
                    T.showShort(context, throwable.toString());
                }
            });

        }
    }

    /**
     * 关闭支付Dialog
     */
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2461, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Can be called repeatedly or before show(); afterwards mDialog is always null.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    /**
     * 默认Router初始化
     *
     * @param context 上下文
     * @param bundle  参数
     */
    @Router("common/pay/init")
    public static void showPayment(Context context, Bundle bundle) {
        // Static target of the router path "common/pay/init", so the patch check passes null as
        // the instance.
        if (PatchProxy.proxy(new Object[]{context, bundle}, null, changeQuickRedirect, true, 2462, new Class[]{Context.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        // A fresh instance is built per route call, and no model is set on it.
        PayComponentView mPayComponent = new PayComponentView();
        // Missing amount keys default to 0, so an empty Bundle still shows three formatted
        // amounts, each computed from BigDecimalUtil.Number2(0).
        mPayComponent.setOrderAmount("￥" + BigDecimalUtil.Number2(bundle.getDouble("order_amount", 0)));
        mPayComponent.setFee("￥" + BigDecimalUtil.Number2(bundle.getDouble("poundage", 0)));
        mPayComponent.setPaymentAmount("￥" + BigDecimalUtil.Number2(bundle.getDouble("pay_amount", 0)));
        // bank_name and day_quota_amount are joined with no separator; when both are missing the
        // result is "", which leaves the layout's default method text.
        mPayComponent.setPaymentMethod(bundle.getString("bank_name", "") + bundle.getString("day_quota_amount", ""));
        // This listener only closes the same instance, which matches the behavior show() already
        // uses when no listener is set.
        mPayComponent.setOnItemClickListener(new OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCloseClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2468, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPayComponent.dismiss();
            }
        });
        mPayComponent.show(context);
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {

        /**
         * 关闭支付窗口
         */
        void onCloseClick();

    }

    /**
     * Receives the server's message when a payment succeeds without a follow-up route.
     */
    public interface PaySuccessCallBack {
        void paySuccessCallBack(String msg);
    }
}
