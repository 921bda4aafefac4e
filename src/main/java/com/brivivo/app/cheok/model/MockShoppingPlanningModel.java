/*
 * Builds a canned JSON reply: an HttpObject with code 1, the message "测试数据" and a list of ten
 * ShoppingPlanningModel entries, turned into a string by GsonUtil.Object2Json2.
 */
package com.brivivo.app.cheok.model;

import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class MockShoppingPlanningModel extends MockService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getJsonData() {
        // When PatchProxy.proxy reports isSupported, its string is returned instead and the list
        // below is never built.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2412, new Class[0], String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        } else {
            HttpObject httpObject = new HttpObject();
            httpObject.setCode(1);
            httpObject.setMessage("测试数据");

            List<ShoppingPlanningModel> data = new ArrayList<>();

            // All ten entries are identical, with the same desc and intention text, so only the
            // loop bound decides the list size.
            for (int i = 0; i < 10; i++) {
                ShoppingPlanningModel planningModel = new ShoppingPlanningModel();
                planningModel.setDesc("宝马E系列");
                planningModel.setIntentionCarInfo("白色宝马，车龄3-5年");

                data.add(planningModel);
            }

            // The whole list becomes the HttpObject payload before serialization.
            httpObject.setObject(data);

            return GsonUtil.Object2Json2(httpObject);
        }
    }
}
