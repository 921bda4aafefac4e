/*
 * Returns a canned list of fifteen selectable cars for comparison, wrapped in an HttpObject with
 * code 1 and serialised to JSON. Every entry has the same field values except its carID.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.cheok.model.CarCollectModel;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

//可选对比车辆列表(模拟数据)
public class CompareCarSelectMock extends MockService {
    @Override
    public String getJsonData() {
        HttpObject vo = new HttpObject();
        vo.setCode(1);
        vo.setMessage("测试数据");
        List<CarCollectModel> data = new ArrayList<CarCollectModel>();

        // Each pass creates a new instance, so the list holds fifteen distinct objects. carID runs
        // from 1181624 at i = 0 to 1181638 at i = 14.
        for (int i = 0; i < 15; i++) {
            CarCollectModel temp = new CarCollectModel();
            temp.setBrandName("奔驰");
            temp.setStyleName("2011款C 200 CGI时尚型");
            temp.setCarID(1181624 + i);
            // The two literals are joined into one URL string at compile time.
            temp.setPhoto("http://cdn.autotrade.example/PUBLIC/CAR_IMAGE/2018-02-26/" +
                    "f7594edb-e69e-4ab4-985d-b1fefc8b7c4f.jpg");
            temp.setIsNewCar(0);
            temp.setCarEmissions("1.8");
            temp.setFirstRegDate(1304438400000L);
            temp.setPrice(138000.0);
            data.add(temp);
        }

        vo.setObject(data);
        return GsonUtil.Object2Json2(vo);
    }
}
