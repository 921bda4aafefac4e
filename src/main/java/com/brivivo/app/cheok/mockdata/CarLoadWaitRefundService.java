/*
 * Serves a mock pending-repayment response. It builds three CarLoadRefundModel bills that cover
 * different states, then randomly returns either the list or a null object with a billType entry
 * in the envelope's map. The code is always 1, so only the payload changes between calls.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.cheok.model.CarLoadRefundModel;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class CarLoadWaitRefundService extends MockService {

    @Override
    public String getJsonData() {
        HttpObject object = new HttpObject();
        object.setCode(1);
        object.setMessage("测试数据");

        List<CarLoadRefundModel> carLoadRefundModelList = new ArrayList<>();

        // First bill: billID 0, not overdue, status 0.
        CarLoadRefundModel carLoadRefundModel = new CarLoadRefundModel();
        carLoadRefundModel.setPayAmount(11000.09);
        carLoadRefundModel.setBillID(0);
        carLoadRefundModel.setIsOverdue(0);
        carLoadRefundModel.setStatus(0);
        carLoadRefundModel.setPayDate(1489041614000l);
        carLoadRefundModel.setCarInfo("奥迪A6L 2017款30 TFG手动豪华舒适型 5.0T");
        carLoadRefundModel.setCurrentLoanTerm(3);
        carLoadRefundModel.setLoanTerm(12);
        carLoadRefundModel.setOrderNo("ADLGUBLSN201703010056");
        carLoadRefundModelList.add(carLoadRefundModel);

        // Second bill: billID 1, the only one flagged overdue, with an earlier pay date and a
        // 24-term loan.
        CarLoadRefundModel carLoadRefundModel2 = new CarLoadRefundModel();
        carLoadRefundModel2.setPayAmount(2000.0);
        carLoadRefundModel2.setBillID(1);
        carLoadRefundModel2.setIsOverdue(1);
        carLoadRefundModel2.setStatus(0);
        carLoadRefundModel2.setPayDate(1486622414000l);
        carLoadRefundModel2.setCarInfo("梅赛德斯 奔驰 2014款30 TFG手动豪华舒适型 3.0 T ");
        carLoadRefundModel2.setCurrentLoanTerm(1);
        carLoadRefundModel2.setLoanTerm(24);
        // All three bills share the same order number, so only billID tells them apart.
        carLoadRefundModel2.setOrderNo("ADLGUBLSN201703010056");
        carLoadRefundModelList.add(carLoadRefundModel2);

        // Third bill: status 1, and it is the only bill that also sets statusInfo, so the consumer
        // can see a bill under review.
        CarLoadRefundModel carLoadRefundModel3 = new CarLoadRefundModel();
        carLoadRefundModel3.setPayAmount(2000.0);
        carLoadRefundModel3.setIsOverdue(0);
        carLoadRefundModel3.setBillID(2);
        carLoadRefundModel3.setStatus(1);
        carLoadRefundModel3.setStatusInfo("还款审核中");
        carLoadRefundModel3.setPayDate(1486622414000l);
        carLoadRefundModel3.setCarInfo("启辰 2009款30 TFG手动版 ");
        carLoadRefundModel3.setCurrentLoanTerm(10);
        carLoadRefundModel3.setLoanTerm(12);
        carLoadRefundModel3.setOrderNo("ADLGUBLSN201703010056");
        carLoadRefundModelList.add(carLoadRefundModel3);

        // Each value equals its index, so random.nextInt(2) picks 0 or 1 with equal odds.
        int[] count = new int[]{
                0, 1
        };
        // A new Random is created on every call, so the draws are not seeded or repeatable.
        Random random = new Random();
        // A draw of 1 returns the three-bill list.
        if (count[random.nextInt(count.length)] == 1) {
            object.setObject(carLoadRefundModelList);
        } else {
            object.setObject(null);
            // Otherwise the object is null and the map carries billType as "0" or "1". That value
            // comes from a second, independent draw and is turned into a string by concatenating
            // with "".
            Map<String, String> map = new HashMap<>();
            map.put("billType", count[random.nextInt(count.length)] + "");
            object.setMap(map);
        }

        return GsonUtil.Object2Json2(object);
    }
}
