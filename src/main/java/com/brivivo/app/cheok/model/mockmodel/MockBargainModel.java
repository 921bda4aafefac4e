/*
 * Builds a canned bargain-record list response as JSON text. getJsonData fills an HttpObject with
 * code 1, a message and forty BargainModel entries, then serializes it through
 * GsonUtil.Object2Json2. If a Robust patch held in changeQuickRedirect supports this method, the
 * patch's string is returned and none of the data is built.
 */
package com.brivivo.app.cheok.model.mockmodel;

import com.brivivo.app.cheok.model.teleleads.BargainModel;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 议价model
 */

public class MockBargainModel extends MockService {
    /**
     * Read by PatchProxy in getJsonData; when it yields no supported redirect for this method, the
     * built-in data below is used.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getJsonData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2454, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        HttpObject httpObject = new HttpObject();
        httpObject.setCode(1);
        httpObject.setMessage("测试数据");
        List<BargainModel> objects = new ArrayList<>();
        // Every pass sets the same values, so all forty items are equal; bargainID, carId, photo,
        // firstReg and fullName keep their default zero or null.
        for (int i = 0; i < 40; i++) {
            BargainModel chatModel = new BargainModel();
            chatModel.setCarInfo("路虎 路虎S级 ");
            chatModel.setCarStatus(1);
            chatModel.setKmNum(2222222220.0);
            chatModel.setBuyAmount(13141314.0);
            chatModel.setBargainAmount(250250.0);
            chatModel.setMobile("13800000001");
            chatModel.setBargainTime(1499846588000L);
            objects.add(chatModel);
        }
        httpObject.setObject(objects);
        return GsonUtil.Object2Json2(httpObject);
    }
}
