/*
 * Produces a mock price-drop warning list as JSON. getJsonData wraps four ReducePriceWarningModel
 * entries in an HttpObject with code 1 and serializes it with GsonUtil.Object2Json2. Before it
 * builds anything, it lets a Robust patch attached to changeQuickRedirect supply the string
 * instead.
 */
package com.brivivo.app.cheok.model.mockmodel;

import com.brivivo.app.cheok.model.teleleads.ReducePriceWarningModel;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 降价预警
 */

public class MockReducePriceWarningModel extends MockService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getJsonData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2455, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        HttpObject httpObject = new HttpObject();
        httpObject.setCode(1);
        httpObject.setMessage("测试数据");
        List<ReducePriceWarningModel> objects = new ArrayList<>();
        // The index drives carID and carStatus, so both run from 0 to 3, and it also forms the
        // mobile suffix: i = 2 gives "13800000002".
        for (int i = 0; i < 4; i++) {
            ReducePriceWarningModel chatModel = new ReducePriceWarningModel();
            chatModel.setBrandName("路虎");
            chatModel.setCarID(i);
            chatModel.setCarName("路虎S级");
            chatModel.setCarStatus(i);
            // All four items share this text, while addPrice, currentPrice, priceSpreads, addTime,
            // carPhoto and bargainStatus stay at zero or null.
            chatModel.setCarStatusDesc("暂未降价");
            chatModel.setKmNum(20000000.0);
            chatModel.setMobile("1380000000" + i);
            chatModel.setFirstRegDate(1499846588000L);
            objects.add(chatModel);
        }
        httpObject.setObject(objects);
        return GsonUtil.Object2Json2(httpObject);
    }
}
