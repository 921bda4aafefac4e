/*
 * Produces a subscription detail page: one MySubscribeDetailModel with a fixed condition string.
 * On about half the calls it carries forty SubscribeCarListInfo cars and a Page that marks a next
 * page. Otherwise the car list is null and the page reports no next page. Both go into a
 * HttpObject with code 1 for GsonUtil, unless PatchProxy returns a supported result first.
 */
package com.brivivo.app.cheok.mockdata;

import com.brivivo.app.cheok.model.subscribe.MySubscribeDetailModel;
import com.brivivo.app.cheok.model.subscribe.SubscribeCarListInfo;
import com.brivivo.app.commonlib.http.MockService;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.Page;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class SubscribeDetailsMockService extends MockService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getJsonData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2402, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            HttpObject httpObject = new HttpObject();
            httpObject.setCode(1);
            httpObject.setMessage("测试数据");
            Page page = new Page();
            MySubscribeDetailModel model = new MySubscribeDetailModel();
            model.setConditions("大众，CC进口，10-20万，黑色，黄色，红色，5万公里，国11，标签");

            List<SubscribeCarListInfo> carListDetailInfos = new ArrayList<>();
            // All forty cars are built on every call, even when the random branch below discards
            // them.
            for (int i = 0; i < 40; i++) {
                SubscribeCarListInfo info = new SubscribeCarListInfo();
                info.setCarName("smart fortwo 2013款 1.0T 硬顶激情版");
                info.setPhoto("http://autoviva.sapo.pt/img/photos/956/the_smart_forfour_was_a_failure_the_first_time_from_2004_to__large_102956.jpg");
                info.setFirstRegDate(1499741461000L);
                info.setPrice(340000);
                info.setKmNum(14000);
                info.setThemeName("一手好车");
                // Even i gets the first label. Among odd i, only multiples of 3 (3, 9, 15…) get
                // the second, and the rest (1, 5, 7…) the third, so i = 6 counts as today.
                if (i % 2 == 0) {
                    info.setPublishTime("今天更新的车");
                } else if (i % 3 == 0) {
                    info.setPublishTime("2017-06-10 更新的车");
                } else {
                    info.setPublishTime("昨天更新的车");
                }
                carListDetailInfos.add(info);
            }

            // The value runs from 0 to 9, so this branch is taken for 0, 2, 4, 6 and 8, which is
            // half the outcomes.
            if (((int) (Math.random() * 10)) % 2 == 0) {
                model.setCarList(carListDetailInfos);
                page.setHasNextPage(true);
                page.setCurrentPage(0);
            } else {
                // This branch leaves currentPage unset and sets only hasNextPage.
                model.setCarList(null);
                page.setHasNextPage(false);
            }
            httpObject.setPage(page);
            httpObject.setObject(model);
            return GsonUtil.Object2Json2(httpObject);
        }
    }
}
