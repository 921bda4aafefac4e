/*
 * Hands out one lazily created PayProxy shared by all callers; the type argument is not consulted,
 * so every channel constant yields the same object. A SparseArray field is also allocated on first
 * call.
 */
package com.brivivo.app.cheok.pay;

import android.util.SparseArray;

import com.brivivo.app.cheok.pay.dao.PayInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PayFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Channel codes for callers; createOrGetProxy returns the same proxy whichever code is passed.
     */
    public static final int PROXY_WALLET = 0;

    public static final int PROXY_ALIPAY = 1;

    public static final int PROXY_WECHAT = 2;

    public static final int PROXY_LIANLIAN=3;

    private static SparseArray<PayInterface> sPayInterfaceMap;

    private static PayProxy sPayProxy;

    /**
     * 获取支付代理
     *
     * @param type 支付方式
     * @return 支付代理
     */
    public static PayProxy createOrGetProxy(int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 2469, new Class[]{int.class}, PayProxy.class);
        if (result.isSupported) {
            return (PayProxy) result.result;
        }

        // Created on first call and reused afterwards, so the payment implementation selected on
        // the proxy is shared by every caller.
        if (sPayProxy == null) {
            sPayProxy = new PayProxy();
        }
        if (sPayInterfaceMap == null) {
            sPayInterfaceMap = new SparseArray<>();
        }

        return sPayProxy;
    }
}
