/*
 * Returns one canned restricted-city record in an HttpObject with code 1, serialised to JSON. The
 * record is a LimitSearchCityModel with ID 11 for 杭州市 in 浙江, an administration name, and the
 * emission standard 国V with its description.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.cheok.model.LimitSearchCityModel;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;

//测试数据-限行城市
public class LimitCityObjectService extends MockService {
    @Override
    public String getJsonData() {
        HttpObject vo = new HttpObject();
        vo.setCode(1);
        vo.setMessage("测试数据");
        LimitSearchCityModel data = new LimitSearchCityModel();
        data.setLimitMoveID(11);
        data.setVehicleAdministration("龙岩市车管所");
        data.setCityName("杭州市");
        data.setProvinceName("浙江");
        // emission and emissionDesc are separate strings, so changing one leaves the other as it
        // is.
        data.setEmission("国V");
        data.setEmissionDesc("国5排放标准，不符合标准的不允许迁入。");
        vo.setObject(data);
        return GsonUtil.Object2Json2(vo);
    }
}
