/*
 * Returns a success envelope with code 1 whose payload is the bare integer 1111 rather than a
 * model object.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;

public class CarAssessObjectService extends MockService {

    @Override
    public String getJsonData() {
        HttpObject object = new HttpObject();
        object.setCode(1);
        object.setObject(1111);
        object.setMessage("成功");
        return GsonUtil.Object2Json2(object);
    }

}
