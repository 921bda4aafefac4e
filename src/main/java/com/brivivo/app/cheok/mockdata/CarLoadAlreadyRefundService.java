/*
 * Serves a mock repayment-history response whose outcome is random on each call. The status code
 * and the payload come from two separate random draws, so the result can be a success or an error
 * code, with either a 20-item list or a null object.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.cheok.model.CarLoadRefundModel;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class CarLoadAlreadyRefundService extends MockService {

    @Override
    public String getJsonData() {
        HttpObject object = new HttpObject();

        // Math.random()*100 cast to int gives 0 to 99, and exactly half of those are even, so code
        // 1 and code 0 each come up about 50% of the time.
        if ((int) (Math.random() * 100) % 2 == 0) {
            object.setCode(1);
        } else {
            object.setCode(0);
            object.setMessage("测试：请求出错了");
        }
        List<CarLoadRefundModel> carLoadRefundModelList = new ArrayList<>();

        // The 20 items are identical except index 2, which is the only one marked overdue.
        for (int i = 0; i < 20; i++) {
            CarLoadRefundModel carLoadRefundModel = new CarLoadRefundModel();
            carLoadRefundModel.setPayAmount(11000.09);

            if (i == 2) {
                carLoadRefundModel.setIsOverdue(1);
            } else {
                carLoadRefundModel.setIsOverdue(0);
            }

            carLoadRefundModel.setStatus(0);
            carLoadRefundModel.setPayDate(1489041614000l);
            carLoadRefundModel.setCarInfo("奥迪A6L 2017款30 TFG手动豪华舒适型 5.0T");
            carLoadRefundModel.setCurrentLoanTerm(3);
            carLoadRefundModel.setLoanTerm(12);
            carLoadRefundModel.setOrderNo("ADLGUBLSN201703010056");

            carLoadRefundModelList.add(carLoadRefundModel);
        }

        // This draw is independent of the one for the code, so code 0 can come with the full list
        // and code 1 can come with a null object.
        if ((int) (Math.random() * 100) % 2 == 0) {
            object.setObject(carLoadRefundModelList);
        } else {
            object.setObject(null);
        }

        return GsonUtil.Object2Json2(object);
    }
}
