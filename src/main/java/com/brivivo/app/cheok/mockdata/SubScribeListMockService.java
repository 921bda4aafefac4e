/*
 * Builds a randomised subscription list: ten SubScribeListModel entries with ids 0 to 9, each
 * normally holding the same three SubCarListModel cars. Entry 1 is forced empty, and on about half
 * the calls the whole list becomes null. The response therefore covers the filled, partly empty
 * and empty cases, and it is serialised by GsonUtil once PatchProxy declines.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.cheok.model.subscribe.SubCarListModel;
import com.brivivo.app.cheok.model.subscribe.SubScribeListModel;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class SubScribeListMockService extends MockService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getJsonData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2401, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            HttpObject httpObject = new HttpObject();
            httpObject.setCode(1);
            httpObject.setMessage("测试数据");
            List<SubScribeListModel> models = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                SubScribeListModel model = new SubScribeListModel();
                model.setSubscriptionID(i);
                // The cast of Math.random() * 10 gives 0 to 9, so the count lands in i to i + 9;
                // for i = 4 it falls between 4 and 13.
                model.setCarSourceNum((int) (Math.random() * 10) + i);
                model.setConditions("大众，CC进口，10-20万");
                List<SubCarListModel> carListModels = new ArrayList<>();
                // Subscription 1 overrides the random count with 0 and a null car list, which
                // gives an entry with no cars.
                if (i == 1) {
                    model.setCarSourceNum(0);
                    model.setCarList(null);
                } else {
                    for (int j = 0; j < 3; j++) {
                        SubCarListModel carListModel = new SubCarListModel();
                        carListModel.setThemeName("一手好车");
                        carListModel.setThemeColor("#ef90f0");
                        carListModel.setPhoto("http://img2.imgtn.bdimg.com/it/u=3285640428,160677488&fm=26&gp=0.jpg");
                        carListModel.setCarName("奥迪 A4L 黑色");
                        carListModel.setPrice(100000);
                        carListModel.setKmNum(24000);
                        carListModel.setFirstRegDate(1499846588000L);
                        carListModels.add(carListModel);
                        // This runs on each of the three passes with the same list object, so the
                        // model ends up holding all three cars.
                        model.setCarList(carListModels);
                    }
                }

                models.add(model);
            }
            // The cast value is even for five of its ten outcomes, so the list is sent half the
            // time and a null object the rest.
            if (((int) (Math.random() * 10)) % 2 == 0) {
                httpObject.setObject(models);
            } else {
                httpObject.setObject(null);
            }

            return GsonUtil.Object2Json2(httpObject);
        }
    }
}
