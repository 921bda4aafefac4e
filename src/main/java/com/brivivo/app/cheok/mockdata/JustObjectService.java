/*
 * Returns an envelope whose payload is the bare integer 11 rather than a model object, with code 1
 * and the message 成功, serialised to JSON by GsonUtil.Object2Json2.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;

//测试数据-基础数据类型
public class JustObjectService extends MockService {
    @Override
    public String getJsonData() {
        HttpObject vo = new HttpObject();
        vo.setCode(1);
        vo.setObject(11);
        vo.setMessage("成功");
        return GsonUtil.Object2Json2(vo);
    }
}
