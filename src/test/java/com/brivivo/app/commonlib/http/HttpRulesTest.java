/*
 * Checks three layers without any screen. URLDataParser reads url_config-style XML into a map
 * keyed by each node's key, and HttpObjectUtil turns answer JSON into an HttpObject with a typed
 * object, list and page. RequestManager maps HTTP status codes to messages and OnAuthListener
 * calls. The last test runs the shared RequestManager with a real OkHttpImpl against a local
 * HttpServer that answers /<code> with that status. It then drops the shadowed network to reach
 * the offline message, and RecordingListener keeps the callbacks it receives.
 */
package com.brivivo.app.commonlib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.http.OkHttpImpl;
import com.brivivo.app.cheok.model.LoginModel;
import com.brivivo.app.commonlib.event.protocle.NoticeHandelEntity;
import com.brivivo.app.commonlib.http.dao.IHttp;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.http.model.URLData;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The rules every request rests on: the url_config.xml reader, the answer parser and the mapping of
 * HTTP error codes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class HttpRulesTest {

    @Test
    public void urlConfigNodesAreReadAndUnknownTagsSkipped() throws Exception {
        // One parse covers skipping and defaults. The stream has a top-level tag other than node,
        // an unknown nested tag inside a node, and a node with hostKey but without useCollection
        // or mockClass.
        String xml = "<url>"
                + "<comment><note>ignored</note></comment>"
                + "<node><key>getBusinessCarList</key><netType>get</netType><path>/getBusinessCarList</path>"
                + "<extra><deep>x</deep></extra>"
                + "<targetClass>com.example.Car</targetClass><useCollection>true</useCollection></node>"
                + "<node><key>fastLogin</key><netType>post</netType><path>/fastLogin</path><hostKey>auth</hostKey></node>"
                + "</url>";
        HashMap<String, URLData> map = URLDataParser.getInstance()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));

        // Only the two node elements become entries; comment and its nested note add none.
        assertEquals(2, map.size());
        URLData list = map.get("getBusinessCarList");
        assertEquals("get", list.getNetType());
        assertEquals("/getBusinessCarList", list.getPath());
        assertEquals("com.example.Car", list.getTargetClass());
        assertTrue(list.isUseCollection());
        URLData login = map.get("fastLogin");
        assertEquals("auth", login.getHostKey());
        // A node without useCollection reads as false, and one with no mockClass tag gives a null
        // getMockClass.
        assertFalse(login.isUseCollection());
        assertNull(login.getMockClass());
    }

    @Test
    public void answersParseIntoTypedObjectsListsAndErrorMessages() {
        // With code 1, isSuccess is true and object is built as the class passed in, so the cast
        // to LoginModel holds.
        HttpObject one = HttpObjectUtil.gsonToHttpObject(
                "{\"code\":1,\"message\":\"ok\",\"object\":{\"accessToken\":\"t1\",\"mobile\":\"13800000000\"}}",
                LoginModel.class);
        assertTrue(one.isSuccess());
        assertEquals("t1", ((LoginModel) one.getObject()).getAccessToken());

        // The object array becomes a List of the given class, and page fills getPage(). For
        // example, element 1 has mobile "2" and hasNextPage is true.
        HttpObject list = HttpObjectUtil.gsonToHttpObjectForList(
                "{\"code\":1,\"object\":[{\"mobile\":\"1\"},{\"mobile\":\"2\"}],\"page\":{\"currentPage\":0,\"hasNextPage\":true}}",
                LoginModel.class);
        List<LoginModel> models = (List<LoginModel>) list.getObject();
        assertEquals(2, models.size());
        assertEquals("2", models.get(1).getMobile());
        assertTrue(list.getPage().isHasNextPage());

        // no target class: a plain value stays the raw string
        assertEquals("3", HttpObjectUtil.gsonToHttpObject("{\"code\":1,\"object\":\"3\"}", (Class) null).getObject());

        // an answer without object keeps the server's code and message
        HttpObject failed = HttpObjectUtil.gsonToHttpObject("{\"code\":0,\"message\":\"验证码错误\"}", LoginModel.class);
        // With code 0 the result fails, and 验证码错误 (wrong verification code) comes back unchanged
        // from the message field.
        assertFalse(failed.isSuccess());
        assertEquals("验证码错误", failed.getMessage());

        // a broken answer becomes the data error message
        HttpObject broken = HttpObjectUtil.gsonToHttpObject("<html>502</html>", LoginModel.class);
        // Text that is not JSON still returns an HttpObject, failed and carrying 系统数据异常 (system
        // data error).
        assertFalse(broken.isSuccess());
        assertEquals("系统数据异常", broken.getMessage());
    }

    @Test
    public void httpErrorCodesReachTheListenerAndGiveTheirMessages() throws Exception {
        // Port 0 lets the system pick a free port; getAddress().getPort() below reads back the
        // real one.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // answers /<code> with that HTTP status
        server.createContext("/", exchange -> {
            // The path after the slash is the status, so /461 gives 461. A length of -1 sends the
            // headers with no body.
            int code = Integer.parseInt(exchange.getRequestURI().getPath().substring(1));
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        server.start();
        RecordingListener listener = new RecordingListener();
        RequestManager manager = RequestManager.getInstance();
        // init sets the HTTP implementation and the listener on the shared RequestManager, and the
        // offline request after the try block relies on this same setup.
        manager.init(new OkHttpImpl(MyApplication.getInstance()), listener);
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            // 401 and 402 give an empty message and reach onAuthNotPass in that order, which the
            // list's toString shows as [401, 402].
            assertEquals("", request(manager, host + "401").getMessage());
            assertEquals("", request(manager, host + "402").getMessage());
            assertEquals("[401, 402]", listener.authNotPass.toString());

            // 461 goes to onDeviceConflict only: the count becomes 1 and authNotPass stays [401,
            // 402].
            assertEquals("", request(manager, host + "461").getMessage());
            assertEquals(1, listener.deviceConflicts);
            assertEquals("[401, 402]", listener.authNotPass.toString());

            // 404 gives 找不到资源 (resource not found) and 503 gives 服务器异常 (server error).
            assertEquals("找不到资源", request(manager, host + "404").getMessage());
            assertEquals("服务器异常", request(manager, host + "503").getMessage());
        } finally {
            server.stop(0);
        }

        // nothing listens there, and the device has no network
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes ConnectivityManager report no connection. Port 1 has no
        // listener either, so nothing could answer the request.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        HttpObject offline = request(manager, "http://127.0.0.1:1/getUserInfo");
        assertFalse(offline.isSuccess());
        assertEquals("当前网络不可用，请检查网络", offline.getMessage());
    }

    private static HttpObject request(RequestManager manager, String url) {
        // The same request type 0, an empty RequestObject, null and false are passed for every
        // URL, so only the URL and the answer differ between calls.
        return manager.doRequestRawHttpObject(0, url, new RequestObject(), null, false);
    }

    /**
     * Records the calls RequestManager makes: each onAuthNotPass status in arrival order, and how
     * many device conflicts occurred. Service events are ignored.
     */
    private static class RecordingListener implements IHttp.OnAuthListener {
        final List<Integer> authNotPass = new ArrayList<>();
        int deviceConflicts;

        @Override
        public void onAuthNotPass(int pStatusCode) {
            authNotPass.add(pStatusCode);
        }

        @Override
        public void onDeviceConflict() {
            deviceConflicts++;
        }

        @Override
        public void onServiceEvent(NoticeHandelEntity pEventEntity, boolean pIsCompletable) {
        }
    }
}
