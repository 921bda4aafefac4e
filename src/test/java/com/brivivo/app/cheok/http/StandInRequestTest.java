/*
 * Sends getBusinessCarList through RequestManager to the server StandInApp provides and checks the
 * parsed HttpObject. The checks cover the SpecialCarListModel list, the page data and the extra
 * map entries. await subscribes and pumps the main looper until an answer or an error arrives,
 * because the answer is delivered on the main thread and nothing else runs that looper in this
 * test.
 */
package com.brivivo.app.cheok.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.model.filter.SpecialCarListModel;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;

import io.reactivex.Flowable;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Sends an action through the app's HTTP stack (RequestManager + OkHttpImpl + url_config.xml, as
 * MyApplication sets it up) to the backend stand-in and checks that the answer parses into the
 * action's target model.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class StandInRequestTest {

    @Test
    public void businessCarListOfACityParsesIntoCarModels() throws Exception {
        RequestObject request = new RequestObject();
        request.setAction("getBusinessCarList");
        request.addParam("pageSize", "20");
        request.addParam("currentPage", "0");
        request.addParam("cityID", "330100");
        request.addParam("sortRule", "2");

        // getInstance returns the RequestManager set up by the test application, so this goes
        // through the same stack the screens use.
        HttpObject result = await(RequestManager.getInstance().makeRequest(request));

        assertTrue(result.getMessage(), result.isSuccess());
        // An unchecked cast: getObject holds the list the action parsed into.
        List<SpecialCarListModel> cars = (List<SpecialCarListModel>) result.getObject();
        // the seed data has four cars in Hangzhou; sortRule 2 puts the cheapest first
        assertEquals(4, cars.size());
        // Four records with a page size of 20 fit in one page, so no next page is reported.
        assertEquals(4, result.getPage().getTotalRecords());
        assertFalse(result.getPage().isHasNextPage());
        for (SpecialCarListModel car : cars) {
            assertEquals("杭州", car.getCityName());
        }
        assertEquals(4, cars.get(0).getCarId());
        // 86000 is 8.6万, the cheapest price shown on the buy-car list.
        assertEquals(86000, cars.get(0).getPrice(), 0.001);
        // Only the first and last cars are compared, not the full order.
        assertTrue(cars.get(0).getPrice() <= cars.get(3).getPrice());
        assertEquals("0", result.getMap().get("pattern"));
        // last page of a city: cars of the other cities come as recommendations, Ningbo first
        assertNotNull(result.getMap().get("recommendCarList"));
        assertEquals("0", result.getMap().get("recommendType"));
    }

    /** Runs the main looper until the request, delivered on the main thread, has answered. */
    private static HttpObject await(Flowable<HttpObject> flowable) throws InterruptedException {
        // One-element arrays let the lambdas below store values while staying effectively final.
        final HttpObject[] result = new HttpObject[1];
        final Throwable[] error = new Throwable[1];
        flowable.subscribe(o -> result[0] = o, e -> error[0] = e);
        // The loop ends on a result, on an error or on this deadline, whichever comes first.
        long end = System.currentTimeMillis() + AppStart.ANSWER_BOUND_MILLIS;
        while (result[0] == null && error[0] == null && System.currentTimeMillis() < end) {
            // Idling runs what has been posted to the main looper, including the delivery; the
            // short sleep lets the request's own thread make progress between rounds.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // An error takes precedence and is rethrown with its cause so the test shows it.
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
        // Still null here means the deadline passed without an answer.
        assertNotNull("no answer from the stand-in", result[0]);
        return result[0];
    }
}
