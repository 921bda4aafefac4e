/*
 * Returns a minimal envelope holding one ScreenLabelModel with ID 1 and a placeholder name,
 * serialised to JSON by GsonUtil.Object2Json2.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.cheok.model.ScreenLabelModel;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;

public class DemoMockService extends MockService {
    @Override
    public String getJsonData() {
        HttpObject httpObject = new HttpObject();
        // setCode is never called here, so the code keeps the default of a new HttpObject. The
        // other mocks set it to 1.
        httpObject.setMessage("test");
        ScreenLabelModel model = new ScreenLabelModel();
        model.setId(1);
        model.setScreenName("dasdadas");
        httpObject.setObject(model);
        return GsonUtil.Object2Json2(httpObject);
    }
}
