/*
 * Holds pending JavaScript callbacks for web pages in shared static state and fires them when a
 * page comes back into view. Callers push a script per url with saveJs, and resumeJs later runs
 * the script for the url on top of the stack and then pops it. Two single-shot callback strings
 * take priority: CALLBACK_FOR_PREVIOUS in resumeJs, and NATIVE_RESULT_CALLBACK in
 * doSelectBrandCallBack, which passes a JSON-escaped argument. Each of these is cleared after it
 * runs.
 */
package com.brivivo.app.cheok.web.util;

import android.text.TextUtils;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Stack;

public class JsResumeUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps a url to the script saved for it; popUiKey removes the entry when its url leaves the
     * stack.
     */
    private static HashMap<String, String> sJSCache = new HashMap<>();
    /**
     * Order of saved urls, most recent on top; resumeJs acts only when the given url matches the
     * top.
     */
    public static Stack<String> sStack = new Stack<>();
    public static String CALLBACK_FOR_PREVIOUS = "";
    public static String NATIVE_RESULT_CALLBACK = "";

    public static void setPotiveCallBack(String callback) {
        CALLBACK_FOR_PREVIOUS = callback;
    }

    public static void setSelectBrandCallBack(String callback) {
        NATIVE_RESULT_CALLBACK = callback;
    }

    //有参回调
    public static void doSelectBrandCallBack(WebView view, String object) {
        if (PatchProxy.proxy(new Object[]{view, object}, null, changeQuickRedirect, true, 3743, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty callback means nothing is waiting; after running, it is reset to "" so the same
        // callback cannot fire twice.
        if (!TextUtils.isEmpty(NATIVE_RESULT_CALLBACK)) {
            WebCommonUtil.doCallback(view, NATIVE_RESULT_CALLBACK, SpecharsUtils.string2Json(object));
            NATIVE_RESULT_CALLBACK = "";
        }
    }

    /**
     * A repeated url replaces its cached script but is pushed again, so the stack holds it twice
     * while the map keeps one entry.
     */
    public static void saveJs(String url, String js) {
        if (PatchProxy.proxy(new Object[]{url, js}, null, changeQuickRedirect, true, 3744, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        sJSCache.put(url, js);
        sStack.push(url);
    }

    //无参回调
    public static void resumeJs(WebView webview, String url) {
        if (PatchProxy.proxy(new Object[]{webview, url}, null, changeQuickRedirect, true, 3745, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A pending previous-page callback wins over the stack: it runs with an empty argument and
        // the method returns without touching the stack.
        if (!TextUtils.isEmpty(CALLBACK_FOR_PREVIOUS)) {
            WebCommonUtil.doCallback(webview, CALLBACK_FOR_PREVIOUS, "");
            CALLBACK_FOR_PREVIOUS = "";
            return;
        }
        // Only the most recent saved url is resumed. Example: after saveJs("a", ...) then
        // saveJs("b", ...), resumeJs(view, "a") does nothing until "b" has been popped.
        if (TextUtils.isEmpty(url) || !url.equals(peekTopUiKey())) {
            return;
        }
        if (webview == null || TextUtils.isEmpty(peekTopUiKey())) {
            return;
        }
        // The cached script for the top url runs first, and only then are the stack entry and its
        // cache entry removed.
        WebCommonUtil.doCallback(webview, sJSCache.get(peekTopUiKey()), "");
        popUiKey();
    }

    public static void popUiKey() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3746, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Checking for a top entry first keeps pop from throwing EmptyStackException when the
        // stack is empty.
        if (peekTopUiKey() != null) {
            sJSCache.remove(sStack.pop());
        }
    }

    /**
     * Returns null on an empty stack, which the callers above check for rather than catching an
     * exception.
     */
    public static String peekTopUiKey() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3747, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (sStack.size() > 0) {
            return sStack.peek();
        } else {
            return null;
        }
    }
}
