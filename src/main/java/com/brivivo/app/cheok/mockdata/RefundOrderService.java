/*
 * Serves a minimal mock refund order: a HttpObject with code 1 that holds one RefundOrderModel
 * with business id 11 and business type "1". GsonUtil turns it into JSON once the PatchProxy check
 * declines.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.cheok.model.RefundOrderModel;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RefundOrderService extends MockService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getJsonData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2399, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            HttpObject httpObject = new HttpObject();
            // Unlike the other mocks, this one sets no message, so the JSON carries whatever value
            // HttpObject holds for it by default.
            httpObject.setCode(1);
            RefundOrderModel model = new RefundOrderModel();
            model.setBizID(11);
            model.setBizType("1");
            httpObject.setObject(model);
            return GsonUtil.Object2Json2(httpObject);
        }
    }
}
