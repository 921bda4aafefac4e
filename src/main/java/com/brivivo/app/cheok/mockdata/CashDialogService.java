/*
 * Serves a mock payment-confirmation response with code 1, whose payload is a CashDialogModel with
 * fixed business, bill, amount and bank fields.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.cheok.model.CashDialogModel;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;

public class CashDialogService extends MockService {

    @Override
    public String getJsonData() {
        HttpObject object = new HttpObject();
        object.setCode(1);
        CashDialogModel cashDialogModel = new CashDialogModel();
        cashDialogModel.setBizID(1);
        cashDialogModel.setBizType("1");
        cashDialogModel.setBillID(1);
        cashDialogModel.setOrderAmount(10000.0);
        cashDialogModel.setPoundage(100.00);
        // The pay amount is the order amount plus the fee: 10000.0 + 100.00 = 10100.00, so these
        // three must change together.
        cashDialogModel.setPayAmount(10100.00);
        cashDialogModel.setBindbankCode("1");
        cashDialogModel.setBankName("工商银行");
        // The daily limit is a ready-made display string in parentheses, not a number.
        cashDialogModel.setDayQuotaAmount("(每日限额50000)");
        object.setObject(cashDialogModel);
        return GsonUtil.Object2Json2(object);
    }
}
