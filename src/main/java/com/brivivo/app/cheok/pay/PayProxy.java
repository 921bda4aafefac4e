/*
 * Forwards each PayInterface call to the implementation chosen with setPayInterface, letting one
 * shared object switch payment channels. setPayInterface must be called first, since every
 * forwarding method dereferences mPayInterface without a null check and would throw
 * NullPointerException.
 */
package com.brivivo.app.cheok.pay;

import android.app.Activity;

import com.brivivo.app.cheok.pay.dao.PayInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PayProxy implements PayInterface {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PayInterface mPayInterface;

    /**
     * 设置支付对象
     *
     * @param payInterface 具体支付实现
     */
    public void setPayInterface(PayInterface payInterface) {
        // Swapping the target affects all holders of this proxy; a listener set on the previous
        // target stays with it and is not carried over.
        this.mPayInterface = payInterface;
    }

    @Override
    public void pay(Activity activity, String info) {
        if (PatchProxy.proxy(new Object[]{activity, info}, this, changeQuickRedirect, false, 2470, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        mPayInterface.pay(activity, info);
    }

    @Override
    public void setOnPayListener(OnPayListener onPayListener) {
        if (PatchProxy.proxy(new Object[]{onPayListener}, this, changeQuickRedirect, false, 2471, new Class[]{OnPayListener.class}, Void.TYPE).isSupported) {
            return;
        }

        // The listener is stored by the current target, so getOnPayListener only returns it while
        // that same target remains selected.
        mPayInterface.setOnPayListener(onPayListener);
    }

    @Override
    public void removePayListener() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2472, new Class[0], Void.TYPE).isSupported){
            return;
        }

        mPayInterface.removePayListener();
    }

    @Override
    public OnPayListener getOnPayListener() {
        // When a Robust patch is loaded, its returned listener is used in place of the delegate's.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2473, new Class[0], OnPayListener.class);
        if(result.isSupported){
            return (OnPayListener)result.result;
        }

       return mPayInterface.getOnPayListener();
    }
}
