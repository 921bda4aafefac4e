/*
 * Produces mock JSON for the emission search page: ten provinces, each holding twenty
 * LimitEmissionCityModel cities, wrapped in a HttpObject with code 1 and serialised by GsonUtil. A
 * supported PatchProxy result is returned as it is, and no data is built.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.cheok.model.LimitEmissionCityModel;
import com.brivivo.app.cheok.model.LimitSearchEmissionModel;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 排放检索页面接口
 */

public class LimitSearchEmissionListService extends MockService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getJsonData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2397, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            HttpObject httpObject = new HttpObject();
            httpObject.setCode(1);
            httpObject.setMessage("测试数据");

            List<LimitSearchEmissionModel> models = new ArrayList<>();
            // Provinces are numbered from i + 1, so the labels run 省份1 to 省份10.
            for (int i = 0; i < 10; i++) {
                LimitSearchEmissionModel model = new LimitSearchEmissionModel();
                model.setProvinceName("省份" + (i + 1));
                List<LimitEmissionCityModel> cityModels = new ArrayList<>();
                // City names use j with no offset, so every province gets the same names 城市0 to
                // 城市19, which makes 10 × 20 = 200 city objects in all.
                for (int j = 0; j < 20; j++) {
                    LimitEmissionCityModel cityModel = new LimitEmissionCityModel("城市" + j);
                    cityModels.add(cityModel);
                }
                // A new city list is made for each province, so no two provinces share one list
                // instance.
                model.setCityList(cityModels);
                models.add(model);
            }
            httpObject.setObject(models);
            return GsonUtil.Object2Json2(httpObject);
        }
    }
}
