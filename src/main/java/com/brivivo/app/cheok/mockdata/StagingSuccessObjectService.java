/*
 * Generates mock JSON for six StagingSuccessCarModel cars, wrapped in a HttpObject with code 1.
 * All six share one brand, model, price, photo path and owner type. Only the sold flag differs,
 * drawn at random for each car, so the output text can change from call to call. The PatchProxy
 * check runs before any data is built and returns its result directly when supported.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.cheok.model.StagingSuccessCarModel;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StagingSuccessObjectService extends MockService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getJsonData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2400, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            HttpObject httpObject = new HttpObject();
            httpObject.setCode(1);
            httpObject.setMessage("测试数据");
            // 假定有6款车型数据，包含新车
            List<StagingSuccessCarModel> carModels = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                StagingSuccessCarModel carModel = new StagingSuccessCarModel();
                // Each of the six entries is set to 1, so the list never holds a car with a
                // different new-car value.
                carModel.setIsNewCar(1);
                carModel.setThemeColor("#4bbe9f");
                carModel.setThemeName("一手好车");
                carModel.setBrandName("奥迪");
                carModel.setCarEmissions("2.0");
                // The first registration date is a long in epoch milliseconds, while publishTime
                // further down is a formatted string.
                carModel.setFirstRegDate(1489126057260L);
                carModel.setCarId(1223);
                // nextInt(2) yields 0 or 1 from a new generator for each car, so any number of
                // sold cars from zero to six can appear.
                carModel.setIsSold(new Random().nextInt(2));
                carModel.setKmNum(10000);
                carModel.setPrice(330000.0);
                carModel.setPhoto("/PUBLIC/CAR_IMAGE/2017-03-15/995ffebd-d993-4e17-9828-6bf732e3c140.jpg");
                carModel.setModelName("A5");
                carModel.setStyleName("2016款 Sportback 45 TFSI");
                carModel.setOwnerType(1);
                carModel.setOwnerTypeName("商家");
                carModel.setPublishTime("2016-01-23 08:00");
                carModels.add(carModel);
            }

            httpObject.setObject(carModels);

            return GsonUtil.Object2Json2(httpObject);
        }
    }
}
