/*
 * Returns six canned contact records in an HttpObject with code 1, serialised to JSON. All six
 * share the same IDs, car text, price, image path and theme, and they differ only in
 * saleCheckStatus.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.cheok.model.ContactRecordModel;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ConstactRecordService extends MockService {
    @Override
    public String getJsonData() {
        HttpObject vo = new HttpObject();
        vo.setCode(1);
        vo.setMessage("测试数据");
        List<ContactRecordModel> data = new ArrayList<ContactRecordModel>();
        for (int i = 0; i < 6; i++) {
            ContactRecordModel temp = new ContactRecordModel();
            temp.setSaleKeyId(46807);
            temp.setCarInfo("奥迪 A5 2016款 Sportback 45 TFSI");
            temp.setKmNum(10000);
            temp.setFirstRegDate(1488297600000L);
            temp.setCarPrice(330000.0);
            // This is a relative path with no host, unlike the full photo URLs in the comparison
            // mocks.
            temp.setImgUrl("/PUBLIC/CAR_IMAGE/2017-03-15/995ffebd-d993-4e17-9828-6bf732e3c140.jpg");
            temp.setThemeName("一手好车");
            // 色值16进制
            temp.setThemeColor("#4bbe9f");
            temp.setIsNewCar(1);
            temp.setCarId(11111);

            // 车况检测状态在0和1之间交替
            temp.setSaleCheckStatus(i % 2);
            data.add(temp);
        }
        vo.setObject(data);
        return GsonUtil.Object2Json2(vo);
    }
}
