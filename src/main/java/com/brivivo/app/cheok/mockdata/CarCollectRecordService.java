/*
 * Serves a mock response with code 1 and a test message, whose payload is a list of five
 * CarCollectModel entries, serialized to JSON.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.cheok.model.CarCollectModel;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class CarCollectRecordService extends MockService {

    @Override
    public String getJsonData() {
        HttpObject object = new HttpObject();
        object.setCode(1);
        object.setMessage("测试数据");

        List<CarCollectModel> carList = new ArrayList<>();
        // Every pass fills in the same fields, so the five entries are identical and share carID
        // 1223.
        for (int i = 0; i < 5; i++) {
            CarCollectModel collectModel = new CarCollectModel();
            collectModel.setCarID(1223);
            collectModel.setBrandName("奥迪");
            collectModel.setModelName("A5");
            collectModel.setStyleName("2016款 Sportback 45 TFSI");
            collectModel.setKmNum(10000.0);
            // The first registration date is a long value rather than a formatted date.
            collectModel.setFirstRegDate(1488297600000l);
            collectModel.setCarEmissions("2.0");
            collectModel.setPrice(330000.0);
            // The photo is a relative path with no host, so the consumer has to add the base
            // address itself.
            collectModel.setPhoto("/PUBLIC/CAR_IMAGE/2017-03-15/995ffebd-d993-4e17-9828-6bf732e3c140.jpg");
            // Identity 1 is paired with its display name, and the theme comes with a hex color
            // string.
            collectModel.setIdentity(1);
            collectModel.setIdentityName("认证商家");
            collectModel.setThemeName("一手好车");
            collectModel.setThemeColor("#4bbe9f");
            collectModel.setIsNewCar(1);
            carList.add(collectModel);
        }

        object.setObject(carList);
        return GsonUtil.Object2Json2(object);
    }
}
