/*
 * Returns one fixed RefundBankModel as mock JSON, wrapped in a HttpObject with code 1 and
 * serialised through GsonUtil, unless the PatchProxy check reports a supported result. Every field
 * is a constant, so repeated calls give the same text.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.cheok.model.RefundBankModel;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RefundBankModelService extends MockService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getJsonData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2398, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            HttpObject httpObject = new HttpObject();
            httpObject.setCode(1);
            httpObject.setMessage("测试数据");
            RefundBankModel model = new RefundBankModel();
            model.setBankName("工商银行");
            // The amounts are doubles, and the single limit set on the next line is one tenth of
            // this daily limit.
            model.setDayQuotaAmount(10000.0);
            model.setOneQuotaAmount(1000.0);
            model.setAccount("6222000000000000000");
            // The numeric status and its text are set as a pair, so change them together to keep
            // the JSON consistent.
            model.setStatus(0);
            model.setStatusInfo("待绑定");
            model.setIsHaveCard("1");
            model.setName("张三");
            model.setIdCard("110101199001010000");
            // 省份
            model.setProvinceID(-1);
            // Both IDs stay at -1 while the names are filled in, so the province and city reach
            // the JSON by name only.
            model.setCityID(-1);
            model.setProvinceName("浙江");
            model.setCityName("杭州");
            model.setBankLogo("http://img.wdjimg.com/mms/icon/v1/3/6b/62e20fbf499e798e0373165fccf706b3_256_256.png");
            httpObject.setObject(model);
            return GsonUtil.Object2Json2(httpObject);
        }
    }
}
