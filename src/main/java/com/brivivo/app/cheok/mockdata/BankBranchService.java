/*
 * Serves a fixed mock response listing 26 branch-name strings, wrapped in a success envelope with
 * code 1 and serialized to JSON.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;

import java.util.ArrayList;

public class BankBranchService extends MockService {

    @Override
    public String getJsonData() {
        HttpObject object = new HttpObject();
        object.setCode(1);
        new ArrayList<>();
        // The names come from a JSON array literal parsed by GsonUtil.toList into a list of
        // String, so adding or removing a branch means editing that literal and keeping it valid
        // JSON.
        object.setObject(GsonUtil.toList("[\"中国工商银行股份有限公司赣州分行南康唐江支行\", \"中国工商银行股份有限公司赣州分行南康家具城支行\", \"中国工商银行股份有限公司赣州分行南康市政广场支行\", \"中国工商银行股份有限公司赣州分行南康潭口支行\", \"中国工商银行股份有限公司赣州分行广场支行\", \"中国工商银行股份有限公司赣州分行营业部\", \"中国工商银行股份有限公司赣州开发区支行\", \"中国工商银行股份有限公司赣州杨公路支行\", \"中国工商银行股份有限公司赣州滨江支行\", \"中国工商银行股份有限公司赣州白云支行\", \"中国工商银行股份有限公司赣州金房支行\", \"中国工商银行股份有限公司赣州金桥支行\", \"中国工商银行赣州市东阳支行\", \"中国工商银行赣州市分行安远支行\", \"中国工商银行赣州市分行定南支行\", \"中国工商银行赣州市分行寻乌支行\", \"中国工商银行赣州市分行核算中心\", \"中国工商银行赣州市创业支行\", \"中国工商银行赣州市北京路支行\", \"中国工商银行赣州市南门支行\", \"中国工商银行赣州市文明大道支行\", \"中国工商银行赣州市章江支行\", \"中国工商银行赣州市虔城支行\", \"中国工商银行赣州市西门支行\", \"中国工商银行赣州市贡江支行\", \"中国工商银行赣州青年路支行\"]", String.class));
        return GsonUtil.Object2Json2(object);
    }

}
