/*
 * Serves a mock response with code 1 and a test message, whose payload is a FirstRegDateModel
 * holding a fixed sell-begin and sell-end value.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.cheok.model.FirstRegDateModel;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;

public class CarAssessDataService extends MockService {

    @Override
    public String getJsonData() {
        HttpObject object = new HttpObject();
        object.setCode(1);
        object.setMessage("测试数据");

        FirstRegDateModel firstRegDateModel = new FirstRegDateModel();
        // The begin value 1481126017260 is smaller than the end value 1489126057260, so the range
        // is ordered.
        firstRegDateModel.setSellBegin(1481126017260l);
        firstRegDateModel.setSellEnd(1489126057260l);

        object.setObject(firstRegDateModel);
        return GsonUtil.Object2Json2(object);
    }
}
