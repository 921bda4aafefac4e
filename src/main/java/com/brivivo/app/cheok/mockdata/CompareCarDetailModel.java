/*
 * Returns a canned response holding a single car summary: one CarCollectModel inside an HttpObject
 * with code 1 and a test message, serialised to JSON by GsonUtil.Object2Json2.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.cheok.model.CarCollectModel;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;

// 对比车辆信息(模拟数据)
public class CompareCarDetailModel extends MockService {
    @Override
    public String getJsonData() {
        HttpObject vo = new HttpObject();
        vo.setCode(1);
        vo.setMessage("测试数据");
        CarCollectModel data = new CarCollectModel();
        data.setBrandName("奔驰");
        data.setStyleName("2011款C 200 CGI时尚型");
        // This is the same ID, with the same field values, as the first entry of the selectable
        // list built by CompareCarSelectMock.
        data.setCarID(1181624);
        data.setPhoto("http://cdn.autotrade.example/PUBLIC/CAR_IMAGE/2018-02-26/f7594edb-e69e-4ab4-985d-b1fefc8b7c4f.jpg");
        data.setIsNewCar(0);
        data.setCarEmissions("1.8");
        data.setFirstRegDate(1304438400000L);
        data.setPrice(138000.0);

        vo.setObject(data);
        return GsonUtil.Object2Json2(vo);
    }
}
