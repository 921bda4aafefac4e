/*
 * Returns mock JSON that lists ten supported banks, wrapped in a HttpObject with code 1 and
 * serialised by GsonUtil. Each SupportBankModel has an indexed name, the index as its code, and
 * the same logo and limits as every other entry. A supported PatchProxy result skips all of this.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.cheok.model.SupportBankModel;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class SupportBankService extends MockService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getJsonData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2403, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            HttpObject httpObject = new HttpObject();
            httpObject.setCode(1);
            httpObject.setMessage("测试数据");

            List<SupportBankModel> models = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                SupportBankModel model = new SupportBankModel();
                model.setBankName("工商银行" + i);
                // Every bank gets the same whole-number limits: 10000 for the single limit and
                // 1000 for the daily one.
                model.setOneQuotaAmount(10000);
                model.setDayQuotaAmount(1000);
                // String.valueOf(i) gives "0" to "9", the same index as the suffix on the bank
                // name, so each entry's code and name stay matched.
                model.setBankCode(String.valueOf(i));
                model.setBankLogo("http://img.wdjimg.com/mms/icon/v1/3/6b/62e20fbf499e798e0373165fccf706b3_256_256.png");
                models.add(model);
            }

            httpObject.setObject(models);
            return GsonUtil.Object2Json2(httpObject);
        }
    }
}
