/*
 * Builds canned JSON for the emission-limit list: a HttpObject with code 1, a message and four
 * LimitEmissionModel entries, serialised by GsonUtil. The PatchProxy check runs first, and a
 * supported result from it replaces the whole response.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.cheok.model.LimitEmissionModel;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class LimitEmissionListService extends MockService {
    /**
     * Redirect hook that PatchProxy.proxy reads on every call to getJsonData.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getJsonData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2396, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            HttpObject httpObject = new HttpObject();
            httpObject.setCode(1);
            httpObject.setMessage("测试数据");
            List<LimitEmissionModel> models = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                LimitEmissionModel model = new LimitEmissionModel();
                model.setEmission("国" + (i + 1));
                // For i from 0 to 3 the type is 200, 300, 400 and 500, which pair with the labels
                // 国1 to 国4 built from i + 1.
                model.setEmissionType(200 + 100 * i);
                models.add(model);
            }
            httpObject.setObject(models);
            return GsonUtil.Object2Json2(httpObject);
        }
    }
}
