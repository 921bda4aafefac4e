/*
 * Builds a canned JSON reply for a feedback request: an HttpObject with code 1, the message "测试数据"
 * and a list of four FeedbackModel entries, turned into a string by GsonUtil.Object2Json2.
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

public class MockFeedbackModel extends MockService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getJsonData() {
        // PatchProxy.proxy is asked first; when it reports isSupported, its string is returned and
        // no mock data is built.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2411, new Class[0], String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        } else {
            HttpObject httpObject = new HttpObject();
            httpObject.setCode(1);
            httpObject.setMessage("测试数据");

            List<FeedbackModel> data = new ArrayList<>();

            // Each index from 0 to 3 is used both as typeValue and as the label suffix, giving
            // "意见0" through "意见3".
            for (int i = 0; i < 4; i++) {
                FeedbackModel mdl = new FeedbackModel();
                mdl.setTypeValue(i);
                mdl.setTypeDesc("意见" + i);
                data.add(mdl);
            }

            httpObject.setObject(data);

            return GsonUtil.Object2Json2(httpObject);
        }
    }
}
