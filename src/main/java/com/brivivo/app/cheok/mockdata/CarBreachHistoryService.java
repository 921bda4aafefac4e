/*
 * Serves a mock response with code 1 and a test message, whose payload is a list of five
 * CarBreachHistoryModel records, serialized to JSON.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.cheok.model.CarBreachHistoryModel;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class CarBreachHistoryService extends MockService {

    @Override
    public String getJsonData() {
        HttpObject object = new HttpObject();
        object.setCode(1);
        object.setMessage("测试数据");

        List<CarBreachHistoryModel> carList = new ArrayList<>();
        // Every pass sets the same values, so the five records are identical, including recordId
        // 46807; anything that keys on recordId sees duplicates.
        for (int i = 0; i < 5; i++) {
            CarBreachHistoryModel modelList = new CarBreachHistoryModel();
            modelList.setRecordId(46807);
            modelList.setCarPlateNum("浙A252UU");
            // The violation count, deduction count and fine are all zero.
            modelList.setViolationNum(0);
            modelList.setDeductionNum(0);
            modelList.setFine(0.0);
            modelList.setLastUpdateTime(1489126057260l);
            carList.add(modelList);
        }

        object.setObject(carList);
        return GsonUtil.Object2Json2(object);
    }
}
