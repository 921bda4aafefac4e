/*
 * Bridges a WebView page to native Android features: every @JavascriptInterface method receives
 * one JSON string, parses it with WebCommonUtil into a WebModel carrying a typed payload and a
 * callback name, acts, and usually answers by calling WebCommonUtil.doCallback on the fragment's
 * WebView with that callback name. Bridge calls arrive off the UI thread, so anything that touches
 * views or dialogs is posted through runOnUiThread. State is shared at three levels: the static
 * webCache and pickedImagePaths outlive any single page, while the per-instance callback fields
 * remember page handlers until a later native event uses them. Those events are the back action,
 * an image pick finishing, or the page resuming. Every method first asks PatchProxy.proxy whether
 * changeQuickRedirect handles the call and returns that result instead of running its own body
 * when it does.
 */
package com.brivivo.app.cheok.web.daoimpl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.common.camera.CaptureActivity;
import com.brivivo.app.cheok.common.camera.OneShotPhotoActivity;
import com.brivivo.app.cheok.common.select.BrandSleActivity;
import com.brivivo.app.cheok.common.util.AddressPopHelper;
import com.brivivo.app.cheok.common.util.AppConfigHelper;
import com.brivivo.app.cheok.common.util.AreaHelper;
import com.brivivo.app.cheok.common.util.CheckPermissionUtil;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.util.OpenMapUtil;
import com.brivivo.app.cheok.common.util.UrlUtils;
import com.brivivo.app.cheok.common.util.permission.CameraPermissionCompat;
import com.brivivo.app.cheok.common.util.permission.PermissionUtil;
import com.brivivo.app.cheok.common.view.dialog.AikaDialog;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.cheok.constant.Urls;
import com.brivivo.app.cheok.login.entry.LoginActivity;
import com.brivivo.app.cheok.model.AreaModel;
import com.brivivo.app.cheok.model.PermissionCallbackModel;
import com.brivivo.app.cheok.model.PermissionModel;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.cheok.model.UserInfoModel;
import com.brivivo.app.cheok.model.WebLocationModel;
import com.brivivo.app.cheok.model.WebSelectBrandModel;
import com.brivivo.app.cheok.model.WebUserInfoModel;
import com.brivivo.app.cheok.web.WebDialogActivity;
import com.brivivo.app.cheok.web.WebFragment;
import com.brivivo.app.cheok.web.dao.WebInterface;
import com.brivivo.app.cheok.web.dao.WebUIInterface;
import com.brivivo.app.cheok.web.model.AppInfo;
import com.brivivo.app.cheok.web.model.AreaPickParamsModel;
import com.brivivo.app.cheok.web.model.AreaPickResModel;
import com.brivivo.app.cheok.web.model.DialogModel;
import com.brivivo.app.cheok.web.model.ImageInfoModel;
import com.brivivo.app.cheok.web.model.ImagePickConfigModel;
import com.brivivo.app.cheok.web.model.JsBridgeObject;
import com.brivivo.app.cheok.web.model.JsRequestObject;
import com.brivivo.app.cheok.web.model.LoadingModel;
import com.brivivo.app.cheok.web.model.MapModel;
import com.brivivo.app.cheok.web.model.PhotosModel;
import com.brivivo.app.cheok.web.model.ShareResult;
import com.brivivo.app.cheok.web.model.WebMenu;
import com.brivivo.app.cheok.web.model.WebModel;
import com.brivivo.app.cheok.web.model.WebNameValuePair;
import com.brivivo.app.cheok.web.model.WebShareModel;
import com.brivivo.app.cheok.web.util.JsResumeUtil;
import com.brivivo.app.cheok.web.util.SpecharsUtils;
import com.brivivo.app.cheok.web.util.WebCommonUtil;
import com.brivivo.app.commonlib.base.BaseCompatActivity;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.location.LocationHelper;
import com.brivivo.app.commonlib.location.model.LocationModel;
import com.brivivo.app.commonlib.report.ReportInfo;
import com.brivivo.app.commonlib.report.ReportManager;
import com.brivivo.app.commonlib.share.ShareHelper;
import com.brivivo.app.commonlib.share.ShareModel;
import com.brivivo.app.commonlib.util.ActionSheetUtil;
import com.brivivo.app.commonlib.util.AppManager;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.brivivo.app.commonlib.util.ImageChooseDialogUtil;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.NumberUtil;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.brivivo.app.commonlib.util.actionsheet.IActionSheet;
import com.brivivo.app.commonlib.version.VersionUtil;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.router.Routers;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds one WebFragment for its lifetime and reaches the activity, WebView and loading view
 * through it on every call, so the fragment must already be attached when a bridge method needs
 * them.
 */
public class BaseWebImpl implements WebInterface {
    /**
     * Static redirect consulted by every PatchProxy.proxy call below; when the proxy reports
     * isSupported, the method returns early (or returns proxy's result) and skips the rest of its
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key-value store written by setValue and read by getValue; being static, it is shared by
     * every page and instance in the process, and a repeated key overwrites the earlier value.
     */
    private static HashMap<String, String> webCache = new HashMap<>();
    /**
     * Absolute file paths handed to the page by uploadImageToWeb; fetchData attaches a file only
     * if its path is in this set, so a page can upload only images it was given. Nothing in this
     * class removes entries, and the synchronized wrapper lets bridge threads and the UI thread
     * touch it together.
     */
    private static final Set<String> pickedImagePaths = Collections.synchronizedSet(new HashSet<String>());
    private WebFragment mWebFragment;
    /**
     * Set to true by setWebTitle each time a title reaches the fragment; nothing in this class
     * sets it back to false except an explicit setTitleSetted(false).
     */
    private boolean isTitleSetted = false;

    /**
     * Rejects a null fragment up front, because every helper below dereferences mWebFragment
     * without checking.
     */
    public BaseWebImpl(WebFragment webFragment) {
        if (webFragment == null) {
            throw new NullPointerException("webFragment can not be null.");
        } else {
            mWebFragment = webFragment;
        }
    }

    public WebFragment getWebFragment() {
        return mWebFragment;
    }

    public boolean isTitleSetted() {
        return isTitleSetted;
    }

    public void setTitleSetted(boolean titleSetted) {
        isTitleSetted = titleSetted;
    }

    @JavascriptInterface
    @Override
    public void sendDataToNative(String json) {
    }

    @JavascriptInterface
    @Override
    public void setValue(String json) {
        // If the redirect handles setValue, nothing is cached here.
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 3647, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Parses the payload as a WebNameValuePair; malformed or absent JSON yields null and the
        // call is dropped silently with no callback.
        WebModel webModel = WebCommonUtil.getWebModel(json, WebNameValuePair.class);
        if (webModel == null) {
            return;
        }
        WebNameValuePair nameValuePair = (WebNameValuePair) webModel.getObject();
        // A missing key or value is ignored rather than stored, so webCache never holds a null key
        // or null value from this path.
        if (nameValuePair == null || nameValuePair.getKey() == null || nameValuePair.getValue() == null) {
            return;
        }
        // Values are kept only in memory; they last until the process ends and are not written to
        // preferences.
        webCache.put(nameValuePair.getKey(), nameValuePair.getValue());
    }

    /**
     * Looks up a value stored by setValue and answers the page's callback with it; a key never set
     * answers with null.
     */
    @JavascriptInterface
    @Override
    public void getValue(String json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 3648, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebModel webModel = WebCommonUtil.getWebModel(json, null);
        if (webModel == null || webModel.getObject() == null) {
            return;
        }
        Object param = webModel.getObject();
        // The payload is parsed with no target class, so the lookup uses whatever object the
        // parser produced; only a String equal to a stored key can match.
        String value = webCache.get(param);
        String callback = webModel.getCallback();
        WebCommonUtil.doCallback(getWebView(), callback, value);
    }

    /**
     * Hands a list of menu entries to the hosting activity's own rendering, if it provides one.
     */
    @JavascriptInterface
    @Override
    public void renderRightMenu(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3649, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebModel webModel = WebCommonUtil.getWebModelForList(params, WebMenu.class);
        if (webModel == null) {
            return;
        }
        List<WebMenu> menus = (List<WebMenu>) webModel.getObject();
        // A null or empty list leaves the existing menu as it is.
        if (menus == null || menus.isEmpty()) return;
        // Only activities implementing WebUIInterface can show menus; for any other host the call
        // is silently ignored.
        if (getActivity() instanceof WebUIInterface) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3689, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    ((WebUIInterface) getActivity()).renderRightMenu(menus);
                }
            });
        }
    }

    /**
     * Reads a string preference named by the payload and returns it to the page.
     */
    @JavascriptInterface
    @Override
    public void getAppCacheData(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3650, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebModel webModel = WebCommonUtil.getWebModel(params, String.class);
        if (webModel == null) {
            return;
        }
        // Preference store 0 is the same one getCurrentUserLocation reads; webModel.getObject()
        // must be non-null here, as toString() is called on it.
        String value = PreferenceUtil.getInstance(0, getActivity()).getStringPreference(webModel.getObject().toString());
        // An empty or missing preference answers with null; a present value is passed through
        // SpecharsUtils.string2Json first, the same conversion applied to other JSON strings
        // before they reach doCallback.
        WebCommonUtil.doCallback(getWebView(), webModel.getCallback(), TextUtils.isEmpty(value) ? null : SpecharsUtils.string2Json(value));
    }

    /**
     * Registers the JS function to run when the user presses the native back/left action;
     * doLeftActionCallback fires it.
     */
    @JavascriptInterface
    @Override
    public void customBackAction(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3651, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebModel webModel = WebCommonUtil.getWebModel(params, null);
        if (webModel == null) {
            return;
        }
        // Overwrites any earlier registration; there is no unregister path in this class, so once
        // set it stays for this instance.
        mWebLeftActionCallback = webModel.getCallback();
    }

    /**
     * Stores login details sent by the page into the app's user store, then acknowledges with a
     * null payload.
     */
    @JavascriptInterface
    @Override
    public void setUserInfo(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3652, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebModel webModel = WebCommonUtil.getWebModel(params, WebUserInfoModel.class);
        if (webModel == null) {
            return;
        }
        WebUserInfoModel webUserInfoModel = (WebUserInfoModel) webModel.getObject();
        if (webUserInfoModel == null) return;
        // Merges into the existing user model when there is one, so fields other than memberId,
        // mobile and photo keep their stored values.
        UserInfoModel userInfoModel = UserInfoManager.getInstance().getUserInfoModel();
        if (userInfoModel == null) {
            userInfoModel = new UserInfoModel();
        }
        userInfoModel.setMemberId(webUserInfoModel.getMemberId());
        userInfoModel.setMobile(webUserInfoModel.getMobile());
        userInfoModel.setPhoto(webUserInfoModel.getPhoto());
        // The access token is saved separately from the model, and before it, so both are written
        // by the time the page's callback runs.
        UserInfoManager.getInstance().saveAccessToken(webUserInfoModel.getAccessToken());
        UserInfoManager.getInstance().saveUserInfo(userInfoModel);
        WebCommonUtil.doCallback(getWebView(), webModel.getCallback(), null);
    }

    /**
     * Callback name set by customBackAction and used only by doLeftActionCallback.
     */
    private String mWebLeftActionCallback;

    /**
     * Returns true after invoking the page's registered back callback with an empty argument, or
     * false when none is registered so the caller can run the default back handling.
     */
    public boolean doLeftActionCallback() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3653, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!TextUtils.isEmpty(mWebLeftActionCallback)) {
            WebCommonUtil.doCallback(getWebView(), mWebLeftActionCallback, "");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows the fragment's loading view; the params string is not read, and a fragment without a
     * loading view makes this a no-op.
     */
    @JavascriptInterface
    @Override
    public void showLoadingView(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3654, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3708, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getBaseLoadingHelper() != null) {
                    getBaseLoadingHelper().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Ends the loading state using the payload's code: 1 shows success, anything else shows the
     * failure state with a retry action.
     */
    @JavascriptInterface
    @Override
    public void loadingFinish(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3655, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        final WebModel webModel = WebCommonUtil.getWebModel(params, null);
        // A malformed payload leaves the loading view in whatever state it was.
        if (webModel == null) return;
        if (getBaseLoadingHelper() != null) {
            // The retry listener replays the page's callback with an empty argument, so the page
            // itself decides how to reload; it is set before the state change is posted.
            getBaseLoadingHelper().setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3709, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    WebCommonUtil.doCallback(getWebView(), webModel.getCallback(), "");
                }
            });
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3710, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (getBaseLoadingHelper() != null) {
                        // Only code 1 counts as success; for example code 0 or -1 both reach
                        // handleRequestFailed.
                        if (webModel.getCode() == 1) {
                            getBaseLoadingHelper().handleSuccess();
                        } else {
                            getBaseLoadingHelper().handleRequestFailed();
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows a native confirm/cancel dialog described by the page; building and showing happen on
     * the UI thread in showWebDialog.
     */
    @JavascriptInterface
    @Override
    public void showDialog(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3656, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        final WebModel webModel = WebCommonUtil.getWebModel(params, DialogModel.class);
        if (webModel == null) {
            return;
        }
        final DialogModel dialogModel = (DialogModel) webModel.getObject();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3711, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                showWebDialog(dialogModel, webModel.getCallback());
            }
        });
    }

    /**
     * Performs an HTTP request for the page and delivers the raw response JSON to its callback,
     * adding login gating, base-URL resolution and file uploads.
     */
    @JavascriptInterface
    @Override
    public void fetchData(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3657, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        L.i("webJson:" + params);
        final WebModel webModel = WebCommonUtil.getWebModel(params, JsRequestObject.class);
        if (webModel == null) {
            return;
        }
        JsRequestObject jro = (JsRequestObject) webModel.getObject();
        // Requests marked with authorization 1 need a logged-in user; otherwise the login screen
        // is opened (reusing an existing instance via SINGLE_TOP|CLEAR_TOP) and the page gets no
        // callback.
        if (jro.getAuthorization() == 1 && !UserInfoManager.getInstance().isLogin()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getActivity().startActivity(intent);
            return;
        }
        RequestObject ro = new RequestObject();
        // Tagging with the activity ties the request to it inside RequestManager; setNeedRawJson
        // makes the unparsed body available to onNext below.
        ro.setTag(getActivity());
        ro.setNeedRawJson(true);
        if (jro.getData() != null) {
            // Plain form parameters are copied one to one; a null data map adds none.
            for (Map.Entry<String, String> entry : jro.getData().entrySet()) {
                ro.addParam(entry.getKey(), entry.getValue());
            }
        }
        // Each file field is rebuilt from the page's paths, keeping only files this bridge
        // previously handed to the page.
        if (jro.getFileData() != null) {
            for (Map.Entry<String, List<String>> entry : jro.getFileData().entrySet()) {
                String key = entry.getKey();
                List<String> list = entry.getValue();
                List<String> temp = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    String re = list.get(i);
                    if (re.startsWith("file://")) {
                        re = re.replaceAll("file://", "");
                    }
                    // Paths not in pickedImagePaths are dropped without error, so a field can end
                    // up with an empty list that is still added.
                    if (!pickedImagePaths.contains(re)) {
                        continue;
                    }
                    temp.add(re);
                }
                ro.addFileParam(key, temp);
            }
        }
        // requestType 0 prefixes BASE_URL, 1 prefixes BASE_NET_URL, and any other value sends the
        // URL exactly as the page gave it.
        if (jro.getRequestType() == 0) {
            jro.setUrl(Urls.BASE_URL + jro.getUrl());
        } else if (jro.getRequestType() == 1) {
            jro.setUrl(Urls.BASE_NET_URL + jro.getUrl());
        }
        // Both outcomes reach the same page callback: success passes the formatted raw body,
        // failure passes a synthetic object whose code is 0.
        SimpleSubScriber<HttpObject> subScriber = new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3712, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                String rawJson = GsonUtil.formatJsonForWeb(response.getRawJson());
                WebCommonUtil.doCallback(getWebView(), webModel.getCallback(), rawJson);
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3713, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Building an HttpObject with code 0 gives the page one response shape for
                // transport errors as well as server replies; the Throwable itself is not passed
                // on.
                HttpObject httpObject = new HttpObject();
                httpObject.setCode(0);
                WebCommonUtil.doCallback(getWebView(), webModel.getCallback(), GsonUtil.formatJsonForWeb(GsonUtil.Object2Json2(httpObject)));
            }
        };
        // request types: 0 get, 1 post, 2 put, 3 delete, 4 multipart
        if (jro.getMethod().equals("post")) {
            RequestManager.getInstance().makeRequest(1, jro.getUrl(), ro, null, false).subscribe(subScriber);
        } else if (jro.getMethod().equals("get")) {
            RequestManager.getInstance().makeRequest(0, jro.getUrl(), ro, null, false).subscribe(subScriber);
        } else if (jro.getMethod().equals("put")) {
            RequestManager.getInstance().makeRequest(2, jro.getUrl(), ro, null, false).subscribe(subScriber);
        } else if (jro.getMethod().equals("delete")) {
            RequestManager.getInstance().makeRequest(3, jro.getUrl(), ro, null, false).subscribe(subScriber);
        } else if (jro.getMethod().equals("multiPart")) {
            // Any method string other than these five, matched case-sensitively, starts no request
            // and the page's callback is never called.
            RequestManager.getInstance().makeRequest(4, jro.getUrl(), ro, null, false).subscribe(subScriber);
        }
    }

    /**
     * Sets the native title bar text from the payload string on the UI thread, which also marks
     * isTitleSetted.
     */
    @JavascriptInterface
    @Override
    public void showWebTitle(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3658, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebModel webModel = WebCommonUtil.getWebModel(params, null);
        if (webModel == null) {
            return;
        }
        // The payload must deserialize to a String; any other type fails this cast on the bridge
        // thread.
        final String title = (String) webModel.getObject();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3714, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                BaseWebImpl.this.setWebTitle(title);
            }
        });
    }

    /**
     * Returns the stored user model as JSON, or an empty string when nobody has been saved.
     */
    @JavascriptInterface
    @Override
    public void getUserInfo(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3659, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebModel webModel = WebCommonUtil.getWebModel(params, null);
        if (webModel == null) {
            return;
        }
        UserInfoModel userInfoModel = UserInfoManager.getInstance().getUserInfoModel();
        if (userInfoModel != null) {
            String json = GsonUtil.Object2Json2(userInfoModel);
            WebCommonUtil.doCallback(getWebView(), webModel.getCallback(), SpecharsUtils.string2Json(json));
        } else {
            WebCommonUtil.doCallback(getWebView(), webModel.getCallback(), "");
        }
    }

    /**
     * Opens another in-app route, optionally arranging for JS to run on this page when the user
     * comes back to it.
     */
    @JavascriptInterface
    @Override
    public void openPage(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3660, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        L.i("openPage:" + params);
        WebModel webModel = WebCommonUtil.getWebModel(params, JsBridgeObject.class);
        if (webModel == null) return;
        final JsBridgeObject jsBridgeObject = (JsBridgeObject) webModel.getObject();
        // The resume script is saved under this activity's UUID; checkRefresh later runs it
        // through JsResumeUtil.resumeJs with the same UUID.
        if (!TextUtils.isEmpty(jsBridgeObject.getJsOnResume())) {
            JsResumeUtil.saveJs(getUUID(), jsBridgeObject.getJsOnResume());
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3715, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The title is appended as an extra query parameter, so the URL is expected to
                // already contain a query; for example ".../detail?id=1" with title "Car" becomes
                // ".../detail?id=1&title=Car".
                if (!TextUtils.isEmpty(jsBridgeObject.getTitle())) {
                    jsBridgeObject.setUrl(jsBridgeObject.getUrl() + "&title=" + jsBridgeObject.getTitle());
                }
                Routers.open(getActivity(), jsBridgeObject.getUrl());
            }
        });
    }

    /**
     * Finishes one or more activities from the top of the app's stack and stores the page's
     * callback for JsResumeUtil to use later.
     */
    @JavascriptInterface
    @Override
    public void goBack(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3661, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebModel webModel = WebCommonUtil.getWebModel(params, null);
        if (webModel == null) {
            return;
        }
        // The callback is stored before any activity closes, so it is in place when the revealed
        // screen resumes.
        JsResumeUtil.setPotiveCallBack(webModel.getCallback());
        // The step count comes from the payload via NumberUtil.convertToInt with 1 as its second
        // argument.
        int behindStep = NumberUtil.convertToInt(webModel.getObject(), 1);
        // currentActivity is read again on every pass, so the loop walks down the stack; for
        // example 2 finishes the top activity and then the one beneath it, and 0 or a negative
        // count finishes nothing.
        for (int i = 0; i < behindStep; i++) {
            AppManager.getAppManager().finishActivity(AppManager.getAppManager().currentActivity());
        }
        // Web dialog activities suppress the exit animation by applying the no_anim resource to
        // both directions.
        if (getActivity() instanceof WebDialogActivity) {
            getActivity().overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        }
    }

    /**
     * Closes this page's activity, or a number of activities through AppManager when the payload
     * gives a nonzero count.
     */
    @JavascriptInterface
    @Override
    public void closePage(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3662, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebModel webModel = WebCommonUtil.getWebModel(params, null);
        // Even an unparsable payload still closes the current activity.
        if (webModel == null) {
            getActivity().finish();
            return;
        }
        // The count uses 0 as NumberUtil's second argument; 0 finishes only this page's own
        // activity, while for example 3 is handed to finishActivityWithCount.
        int behindStep = NumberUtil.convertToInt(webModel.getObject(), 0);
        if (behindStep == 0) {
            getActivity().finish();
        } else {
            AppManager.getAppManager().finishActivityWithCount(behindStep, behindStep == 0);
        }
    }

    /**
     * Shows one of four native feedback styles picked by the payload's type, all on the UI thread.
     */
    @JavascriptInterface
    @Override
    public void showLoadingDialog(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3663, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebModel webModel = WebCommonUtil.getWebModel(params, LoadingModel.class);
        if (webModel == null) {
            return;
        }
        final LoadingModel loadingModel = (LoadingModel) webModel.getObject();
        if (loadingModel == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3716, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // 1 opens a progress dialog that stays until dismissLoadingDialog, 2 shows the
                // fail icon toast, 3 the success icon toast and 4 a plain short toast; any other
                // type shows nothing.
                switch (loadingModel.getType()) {
                    case 1: {
                        DialogUtil.getInstance().showProgressDialog(getActivity(), loadingModel.getMessage());
                        break;
                    }
                    case 2: {
                        T.showImg(getActivity(), R.drawable.ic_toast_fail, loadingModel.getMessage());
                        break;
                    }
                    case 3: {
                        T.showImg(getActivity(), R.drawable.ic_toast_success, loadingModel.getMessage());
                        break;
                    }
                    case 4: {
                        T.showShort(getActivity(), loadingModel.getMessage());
                        break;
                    }
                }
            }
        });
    }

    /**
     * Closes the progress dialog opened by showLoadingDialog type 1; the params string is not
     * read.
     */
    @JavascriptInterface
    @Override
    public void dismissLoadingDialog(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3664, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3690, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                DialogUtil.getInstance().dismiss();
            }
        });
    }

    /**
     * Offers to dial the number given as the payload.
     */
    @JavascriptInterface
    @Override
    public void callUp(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3665, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebModel webModel = WebCommonUtil.getWebModel(params, null);
        if (webModel == null) {
            return;
        }
        // The page is acknowledged before the dialog opens, so its callback runs whether or not
        // the user dials; the payload must be non-null for toString().
        WebCommonUtil.doCallback(getWebView(), webModel.getCallback(), "");
        DialogUtil.getInstance().showCallDialog(getActivity(), webModel.getObject().toString());
    }

    /**
     * Answers the page with app environment facts: build config, version name, a 0/1 debug flag
     * and the app scheme.
     */
    @JavascriptInterface
    @Override
    public void getAppInfo(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3666, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The config is read before the null check, so it is fetched even when the payload is
        // rejected.
        WebModel webModel = WebCommonUtil.getWebModel(params, null);
        String ev = AppConfigHelper.getInstance().getAppBuildConfig();
        if (webModel == null) {
            return;
        }
        AppInfo appInfo = new AppInfo();
        appInfo.setAppEv(ev);
        appInfo.setAppVersion(VersionUtil.getVersionName(MyApplication.getInstance()));
        appInfo.setIsDebugMode(AppConfigHelper.getInstance().isH5DebugMode() ? 1 : 0);
        appInfo.setScheme("btcust");
        // The incoming model is reused as the reply, so the JSON sent back keeps the callback and
        // other envelope fields and only its object is replaced by AppInfo.
        webModel.setObject(appInfo);
        String json = GsonUtil.Object2Json2(webModel);
        WebCommonUtil.doCallback(getWebView(), webModel.getCallback(), SpecharsUtils.string2Json(json));
    }

    /**
     * Resizes the WebView to a height the page supplies.
     */
    @JavascriptInterface
    @Override
    public void setWebViewHeight(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3667, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebModel webModel = WebCommonUtil.getWebModel(params, null);
        if (webModel == null) {
            return;
        }
        // The payload must be a String holding an integer, for example "320"; any other type fails
        // the cast and a non-numeric string makes Integer.parseInt throw.
        mWebFragment.setWebViewHeight(Integer.parseInt((String) webModel.getObject()));
    }

    /**
     * Hands a URL to whatever installed app handles ACTION_VIEW for it.
     */
    @JavascriptInterface
    @Override
    public void openUrl(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3668, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebModel webModel = WebCommonUtil.getWebModel(params, null);
        if (webModel == null)
            return;
        String url = (String) webModel.getObject();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The intent is started from the application context rather than an activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK in that case.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    /**
     * Opens the in-app image preview route with the page's photo list, start index, save
     * permission and optional grouped preview data.
     */
    @JavascriptInterface
    @Override
    public void showPhoto(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3669, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebModel webModel = WebCommonUtil.getWebModel(params, PhotosModel.class);
        if (webModel == null) {
            return;
        }
        PhotosModel object = (PhotosModel) webModel.getObject();
        Bundle bundle = new Bundle();
        // The raw ArrayList casts rely on the deserialized lists being ArrayList instances, which
        // Bundle's array-list setters need.
        bundle.putStringArrayList("EXTRA_IMAGE_URLS", (ArrayList) object.getPhotoUrls());
        bundle.putInt("EXTRA_IMAGE_URLS_POSITION", object.getSelectedIndex());
        bundle.putBoolean("EXTRA_CAN_SAVE", object.isCanSave());
        bundle.putString("EXTRA_BOTTOM_PATH", object.getBottomPath());
        // Name and group extras are added only when preview data is present; otherwise the preview
        // opens with the flat URL list alone.
        if (object.getPreviewData() != null) {
            bundle.putString("EXTRA_IMAGE_NAME", object.getPreviewData().getCarName());
            bundle.putParcelableArrayList("EXTRA_GROUP_LIST", (ArrayList) object.getPreviewData().getGroupPhoto());
        }
        Routers.open(getActivity(), "btcust://www.brivivo.com/common/image_preview_web", bundle);
    }

    /**
     * Callback set by showImagePickDialog and read by uploadImageToWeb; a later pick request
     * replaces it, so only the most recent page request receives results.
     */
    private String currentImageUploadCallback;

    /**
     * Starts the native image-pick flow; the chosen files come back later through
     * uploadImageToWeb, not through this call.
     */
    @JavascriptInterface
    @Override
    public void showImagePickDialog(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3670, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebModel webModel = WebCommonUtil.getWebModel(params, ImagePickConfigModel.class);
        if (webModel == null) {
            return;
        }
        // Stored before the UI work is posted, so it is in place before any picker can return.
        currentImageUploadCallback = webModel.getCallback();
        final ImagePickConfigModel ipcm = (ImagePickConfigModel) webModel.getObject();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3691, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // openType 1 skips the chooser and opens OneShotPhotoActivity directly once camera
                // permission is granted; other open types go through the chooser dialog below,
                // picked by type.
                if (ipcm.getOpenType() == 1) {
                    CameraPermissionCompat.checkCameraPermission(getActivity(), new PermissionUtil.OnPermissionGrantedCallback() {
                        @Override
                        public void onGranted() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3692, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            Bundle bundle = new Bundle();
                            if (ipcm != null) {
                                bundle.putString("firstSubtitle", ipcm.getFirstSubtitle());
                                bundle.putString("secondSubtitle", ipcm.getSecondSubtitle());
                            }
                            // The recognize type and request code 4 are the same values the
                            // chooser's type 1 camera path uses, so the activity's
                            // onActivityResult receives these results alike.
                            bundle.putInt("EXTRA_RECOGNIZE_TYPE", 18);
                            Intent intent = new Intent(getActivity(), OneShotPhotoActivity.class);
                            intent.putExtras(bundle);
                            getActivity().startActivityForResult(intent, 4);
                        }
                    });
                } else {
                    // Type 1 offers camera (OneShotPhotoActivity with subtitles) or album, limited
                    // to maxCount images; a null title becomes an empty string.
                    if (ipcm.getType() == 1) {
                        String title = TextUtils.isEmpty(ipcm.getTitle()) ? "" : ipcm.getTitle();
                        ImageChooseDialogUtil.getInstance().showDialog(getActivity(), ipcm.getMaxCount(), title, new ImageChooseDialogUtil.DoChooseImage() {
                            @Override
                            public void goCamera(Activity activity) {
                                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 3693, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                CameraPermissionCompat.checkCameraPermission(getActivity(), new PermissionUtil.OnPermissionGrantedCallback() {
                                    @Override
                                    public void onGranted() {
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3695, new Class[0], Void.TYPE).isSupported) {
                                            return;
                                        }
                                        Bundle bundle = new Bundle();
                                        if (ipcm != null) {
                                            bundle.putString("firstSubtitle", ipcm.getFirstSubtitle());
                                            bundle.putString("secondSubtitle", ipcm.getSecondSubtitle());
                                        }
                                        bundle.putInt("EXTRA_RECOGNIZE_TYPE", 18);
                                        Intent intent = new Intent(getActivity(), OneShotPhotoActivity.class);
                                        intent.putExtras(bundle);
                                        getActivity().startActivityForResult(intent, 4);
                                    }
                                });
                            }

                            @Override
                            public void goImageAlbum(Activity activity) {
                                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 3694, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                ImageChooseDialogUtil.getInstance().goImageAlbum(activity);
                            }
                        });
                    } else if (ipcm.getType() == 2) {
                        // Type 2 offers the same chooser, but its camera option opens
                        // CaptureActivity without extras; any type other than 1 or 2 shows
                        // nothing.
                        String title = TextUtils.isEmpty(ipcm.getTitle()) ? "" : ipcm.getTitle();
                        ImageChooseDialogUtil.getInstance().showDialog(getActivity(), ipcm.getMaxCount(), title, new ImageChooseDialogUtil.DoChooseImage() {
                            @Override
                            public void goCamera(Activity activity) {
                                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 3696, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                CameraPermissionCompat.checkCameraPermission(getActivity(), new PermissionUtil.OnPermissionGrantedCallback() {
                                    @Override
                                    public void onGranted() {
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3698, new Class[0], Void.TYPE).isSupported) {
                                            return;
                                        }
                                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                        // Uses request code 4 like the other camera paths, so the
                                        // activity handles every camera result with one branch.
                                        getActivity().startActivityForResult(intent, 4);
                                    }
                                });
                            }

                            @Override
                            public void goImageAlbum(Activity activity) {
                                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 3697, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                ImageChooseDialogUtil.getInstance().goImageAlbum(activity);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Delivers picked image paths to the page and records them so fetchData will accept them for
     * upload.
     */
    public void uploadImageToWeb(List<String> paths) {
        if (PatchProxy.proxy(new Object[]{paths}, this, changeQuickRedirect, false, 3681, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        List<ImageInfoModel> imageInfoModelList = new ArrayList<>();
        for (String path : paths) {
            ImageInfoModel ii = new ImageInfoModel();
            ii.setUrl("file://" + path);
            // Paths are recorded even when no callback is set, so they stay uploadable later.
            pickedImagePaths.add(path);
            imageInfoModelList.add(ii);
        }
        // With no pick request pending, the page is not told; the reply wraps the image list in a
        // fresh WebModel.
        if (!TextUtils.isEmpty(currentImageUploadCallback)) {
            WebModel webModel = new WebModel();
            webModel.setObject(imageInfoModelList);
            WebCommonUtil.doCallback(getWebView(), currentImageUploadCallback, SpecharsUtils.string2Json(GsonUtil.Object2Json2(webModel)));
        }
    }

    /**
     * Builds a location reply from three sources in turn: the raw device location, then the app's
     * chosen area, then user-chosen province and city from preferences.
     */
    @JavascriptInterface
    @Override
    public void getCurrentUserLocation(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3671, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebModel webModel = WebCommonUtil.getWebModel(params, null);
        LocationModel locationModel = LocationHelper.getInstance().getLocationModel();
        if (webModel == null) {
            return;
        }
        // No device fix answers with an empty string and skips the area and preference data
        // entirely.
        if (locationModel == null) {
            WebCommonUtil.doCallback(getWebView(), webModel.getCallback(), "");
            return;
        }
        WebLocationModel webLocationModel = new WebLocationModel();
        webLocationModel.setCity(locationModel.getCityName());
        webLocationModel.setAddress(locationModel.getAddress());
        webLocationModel.setDistrict(locationModel.getDistrict());
        webLocationModel.setLatitude(locationModel.getLatitude());
        webLocationModel.setLongitude(locationModel.getLongitude());
        webLocationModel.setProvince(locationModel.getProvince());
        // When an area is known its city and province names replace the geocoded ones and add
        // their IDs; the street address and district stay from the device location.
        AreaModel areaModel = AreaHelper.getInstance().getLocation();
        if (areaModel != null) {
            webLocationModel.setCity(areaModel.getCityName());
            webLocationModel.setProvince(areaModel.getProvinceName());
            webLocationModel.setCityId(areaModel.getCityId());
            webLocationModel.setProvinceId(areaModel.getProvinceId());
        }
        // -1 marks an absent ID; for example a stored city ID of 12 is sent while -1 leaves
        // userCityId unset.
        int provinceId = PreferenceUtil.getInstance(0, getActivity()).getIntegerPreference("PREF_PROVINCE_ID", -1);
        int cityId = PreferenceUtil.getInstance(0, getActivity()).getIntegerPreference("PREF_CITY_ID", -1);
        webLocationModel.setUserCity(PreferenceUtil.getInstance(0, getActivity()).getStringPreference("PREF_USER_CITY"));
        if (cityId != -1) {
            webLocationModel.setUserCityId(cityId);
        }
        webLocationModel.setUserProvince(PreferenceUtil.getInstance(0, getActivity()).getStringPreference("PREF_USER_PROVINCE"));
        if (provinceId != -1) {
            webLocationModel.setUserProvinceId(provinceId);
        }
        webModel.setObject(webLocationModel);
        WebCommonUtil.doCallback(getWebView(), webModel.getCallback(), SpecharsUtils.string2Json(GsonUtil.Object2Json2(webModel)));
    }

    /**
     * Created on first use and reused afterwards, so later pickers replace the finish listener on
     * this same helper.
     */
    private AddressPopHelper mAddressPopHelper;

    /**
     * Shows the native region picker anchored on the WebView and returns the chosen province, city
     * and optionally county to the page.
     */
    @JavascriptInterface
    @Override
    public void showAreaPicker(final String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3672, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        final WebModel webModel = WebCommonUtil.getWebModel(params, AreaPickParamsModel.class);
        if (webModel == null) {
            return;
        }
        final AreaPickParamsModel pickParamsModel = (AreaPickParamsModel) webModel.getObject();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3699, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (mAddressPopHelper == null) {
                    mAddressPopHelper = AddressPopHelper.newInstance();
                }
                // deep 3 asks the helper for a third level; any other value picks province and
                // city only.
                mAddressPopHelper.show(getActivity(), getWebView(), pickParamsModel.getDeep() == 3);
                // The listener is attached after show, which works because it only fires once the
                // user finishes choosing, and it replaces any listener from an earlier call.
                mAddressPopHelper.setOnFinishSelRegion(new AddressPopHelper.OnFinishSelectRegion() {
                    @Override
                    public void onFinishSelRegion(TRegion province, TRegion city, TRegion reg) {
                        if (PatchProxy.proxy(new Object[]{province, city, reg}, this, changeQuickRedirect, false, 3700, new Class[]{TRegion.class, TRegion.class, TRegion.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        AreaPickResModel areaPickResModel = new AreaPickResModel();
                        areaPickResModel.setProvinceID(province.getFServerID());
                        areaPickResModel.setProvinceName(province.getFName());
                        areaPickResModel.setCityID(city.getFServerID());
                        areaPickResModel.setCityName(city.getFName());
                        // County fields are filled only for deep 3, so for two levels they stay
                        // unset in the reply.
                        if (pickParamsModel.getDeep() == 3) {
                            areaPickResModel.setCountyID(reg.getFServerID());
                            areaPickResModel.setCountyName(reg.getFName());
                        }
                        webModel.setObject(areaPickResModel);
                        WebCommonUtil.doCallback(getWebView(), webModel.getCallback(), SpecharsUtils.string2Json(GsonUtil.Object2Json2(webModel)));
                    }
                });
            }
        });
    }

    /**
     * Shares a title, description, image and link through ShareHelper and reports success or
     * failure per platform to the page.
     */
    @JavascriptInterface
    @Override
    public void shareInfo(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3673, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        final WebModel webModel = WebCommonUtil.getWebModel(params, WebShareModel.class);
        if (webModel == null) {
            return;
        }
        final WebShareModel webShareModel = (WebShareModel) webModel.getObject();
        final ShareModel shareModel = new ShareModel();
        shareModel.setTitle(webShareModel.getShareTitle());
        // Both image and target URL pass through UrlUtils.getFileNetUrl before sharing.
        shareModel.setLogUrl(UrlUtils.getFileNetUrl(webShareModel.getSharePhotos()));
        shareModel.setDesc(webShareModel.getShareDesc());
        shareModel.setTargetUrl(UrlUtils.getFileNetUrl(webShareModel.getShareUrl()));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3701, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Only onResult and onError answer the page; start and cancel send nothing, so a
                // cancelled share leaves the page's callback uncalled.
                ShareHelper.getInstance().oneKeyShare(getActivity(), shareModel, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (PatchProxy.proxy(new Object[]{share_media}, this, changeQuickRedirect, false, 3702, new Class[]{SHARE_MEDIA.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // onResult builds status 1 and onError below builds status 0, both with
                        // the same platform mapping.
                        webModel.setObject(getShareResult(share_media, true));
                        WebCommonUtil.doCallback(getWebView(), webModel.getCallback(), SpecharsUtils.string2Json(GsonUtil.Object2Json2(webModel)));
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{share_media, throwable}, this, changeQuickRedirect, false, 3703, new Class[]{SHARE_MEDIA.class, Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        webModel.setObject(getShareResult(share_media, false));
                        WebCommonUtil.doCallback(getWebView(), webModel.getCallback(), SpecharsUtils.string2Json(GsonUtil.Object2Json2(webModel)));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                });
            }
        });
    }

    /**
     * Maps a share platform to the numeric code the page reads: WEIXIN 1, WEIXIN_CIRCLE 2, QQ 3,
     * QZONE 4.
     */
    private ShareResult getShareResult(SHARE_MEDIA share_media, boolean success) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{share_media, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3674, new Class[]{SHARE_MEDIA.class, Boolean.TYPE}, ShareResult.class);
        if (proxyResult.isSupported) {
            return (ShareResult) proxyResult.result;
        }
        ShareResult result = new ShareResult();
        result.setStatus(success ? 1 : 0);
        // Any other platform leaves the platform field at its default, and only the status is
        // meaningful.
        if (share_media == SHARE_MEDIA.QQ) {
            result.setPlatform(3);
        } else if (share_media == SHARE_MEDIA.QZONE) {
            result.setPlatform(4);
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            result.setPlatform(1);
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            result.setPlatform(2);
        }
        return result;
    }

    /**
     * Opens a mail composer addressed to the payload string through a chooser.
     */
    @JavascriptInterface
    @Override
    public void sendMail(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3675, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebModel webModel = WebCommonUtil.getWebModel(params, null);
        if (webModel == null) {
            return;
        }
        Intent mIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email.
        mIntent.setType("message/rfc822");
        mIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{webModel.getObject().toString()});
        mIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        mIntent.putExtra(Intent.EXTRA_TEXT, "");
        // Without a matching app startActivity throws ActivityNotFoundException, which is caught
        // and shown as a short toast instead.
        try {
            getActivity().startActivity(Intent.createChooser(mIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            T.showShort(getActivity(), "There are no email clients installed.");
        }
    }

    /**
     * Forwards a reporting event from the page to ReportManager; a missing payload is dropped.
     */
    @JavascriptInterface
    @Override
    public void bury(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3676, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebModel webModel = WebCommonUtil.getWebModel(params, ReportInfo.class);
        if (webModel == null || webModel.getObject() == null) return;
        ReportManager.getInstance().report((ReportInfo) webModel.getObject());
    }

    /**
     * Opens the native brand picker in HTML-selection mode; the choice returns through the
     * callback stored in JsResumeUtil.
     */
    @JavascriptInterface
    @Override
    public void showCarBrandPicker(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3677, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebModel webModel = WebCommonUtil.getWebModel(params, WebSelectBrandModel.class);
        if (webModel == null || webModel.getObject() == null) {
            return;
        }
        WebSelectBrandModel selectBrandModel = (WebSelectBrandModel) webModel.getObject();
        if (selectBrandModel == null) return;
        // The callback is stored before the activity starts so it is present when the picker's
        // result comes back.
        JsResumeUtil.setSelectBrandCallBack(webModel.getCallback());
        Intent intent = new Intent(getActivity(), BrandSleActivity.class);
        // The page's type is shifted by one for the picker; for example type 0 becomes
        // EXTRA_BRAND_TYPE 1.
        intent.putExtra("EXTRA_BRAND_TYPE", selectBrandModel.getType() + 1);
        intent.putExtra("SHOW_SEARCH_VIEW", selectBrandModel.getHideSearchBar());
        intent.putExtra("BRAND_DEEP", selectBrandModel.getBrandDeep());
        intent.putExtra("SHOW_NOT_LIMIT_BRAND", selectBrandModel.getShowNotLimitBrand());
        intent.putExtra("SHOW_NOT_LIMIT_MODEL", selectBrandModel.getShowNotLimitModel());
        intent.putExtra("SHOW_NOT_LIMIT_STYLE", selectBrandModel.getShowNotLimitStyle());
        intent.putExtra("SELECT_FROM_HTML", true);
        // The activity's onActivityResult receives the picker result under request code 2457.
        getActivity().startActivityForResult(intent, 2457);
    }

    /**
     * Shows an action sheet of installed map apps and hands the page's coordinates to the one
     * chosen.
     */
    @JavascriptInterface
    @Override
    public void openMapLocation(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3678, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebModel webModel = WebCommonUtil.getWebModel(params, MapModel.class);
        if (webModel == null) {
            return;
        }
        final MapModel mm = (MapModel) webModel.getObject();
        boolean isDdMapInstalled = OpenMapUtil.isBaiduMapInstalled();
        boolean isGdMapInstalled = OpenMapUtil.isGdMapInstalled();
        final String[] strings;
        // Both detected lists both labels, only the second app lists just it, and every other case
        // lists the first label even if it was not detected, relying on the web fallback below.
        if (isDdMapInstalled && isGdMapInstalled) {
            strings = new String[]{"百度地图", "高德地图"};
        } else if (isGdMapInstalled) {
            strings = new String[]{"高德地图"};
        } else {
            strings = new String[]{"百度地图"};
        }
        ActionSheetUtil unil = ActionSheetUtil.getInstant();
        unil.setTitleTextColor(R.color.gray);
        unil.setItemData(strings);
        unil.setOnItemClickListner(new IActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 3704, new Class[]{int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Items are matched by label, not position, since the array's order depends on
                // what is installed; each app gets its own coordinate pair (bLat/bLon versus
                // gLat/gLon).
                if ("百度地图".equals(strings[position])) {
                    if (OpenMapUtil.isBaiduMapInstalled()) {
                        OpenMapUtil.getBaiduMapUri(mm.getbLat(), mm.getbLon(), mm.getTitle());
                    } else {
                        OpenMapUtil.getWebBaiduMapUri(mm.getbLat(), mm.getbLon(), mm.getTitle());
                    }
                } else if ("高德地图".equals(strings[position])) {
                    if (OpenMapUtil.isGdMapInstalled()) {
                        OpenMapUtil.getGdMapUri(mm.getgLat(), mm.getgLon(), mm.getTitle());
                    } else {
                        // Installation is checked again at click time; without the second app only
                        // an error toast appears.
                        T.showShort(AppManager.getAppManager().currentActivity(), "调用地图出错");
                    }
                }
            }

            @Override
            public void onCancelClick(IActionSheet.ActionSheetInterface actionSheet) {
                if (PatchProxy.proxy(new Object[]{actionSheet}, this, changeQuickRedirect, false, 3705, new Class[]{IActionSheet.ActionSheetInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                actionSheet.dismiss();
            }
        });
        unil.show(AppManager.getAppManager().currentActivity());
    }

    /**
     * Reports whether a named permission is granted, answering with the permission and its result.
     */
    @JavascriptInterface
    @Override
    public void queryPermissions(String params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3679, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebModel webModel = WebCommonUtil.getWebModel(params, PermissionModel.class);
        if (webModel == null || webModel.getObject() == null) {
            return;
        }
        PermissionModel permissionModel = (PermissionModel) webModel.getObject();
        PermissionCallbackModel permissionCallbackModel = new PermissionCallbackModel();
        permissionCallbackModel.setResult(CheckPermissionUtil.getIsOpen(getActivity(), permissionModel.getPermission()));
        permissionCallbackModel.setPermission(permissionModel.getPermission());
        webModel.setObject(permissionCallbackModel);
        // Unlike most replies, the payload is the PermissionCallbackModel itself rather than the
        // wrapping WebModel.
        WebCommonUtil.doCallback(getWebView(), webModel.getCallback(), SpecharsUtils.string2Json(GsonUtil.Object2Json2(permissionCallbackModel)));
    }

    /**
     * Runs any JS that openPage saved for this activity's UUID, letting the page refresh when the
     * user returns to it.
     */
    public void checkRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3680, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        JsResumeUtil.resumeJs(getWebView(), getUUID());
    }

    /**
     * Builds and shows a two-button dialog; must run on the UI thread, as showDialog does.
     */
    public void showWebDialog(final DialogModel dialogModel, final String callback) {
        if (PatchProxy.proxy(new Object[]{dialogModel, callback}, this, changeQuickRedirect, false, 3682, new Class[]{DialogModel.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        AikaDialog.Builder builder = new AikaDialog.Builder(getActivity());
        builder.setTitle(dialogModel.getTitle());
        builder.setMessage(dialogModel.getContent());
        // With no cancelCallback the negative button gets a null listener; with one, it calls that
        // JS then dismisses.
        builder.setNegativeButton(dialogModel.getCancelLabel(), TextUtils.isEmpty(dialogModel.getCancelCallback()) ? null : new AikaDialogInterface.OnClickListener() {
            @Override
            public void onClick(AikaDialogInterface dialog) {
                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 3707, new Class[]{AikaDialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                WebCommonUtil.doCallback(getWebView(), dialogModel.getCancelCallback(), "");
                dialog.dismiss();
            }
        }).setPositiveButton(dialogModel.getConfirmLabel(), new AikaDialogInterface.OnClickListener() {
            @Override
            public void onClick(AikaDialogInterface dialog) {
                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 3706, new Class[]{AikaDialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The positive button calls the page's main callback only if one was given, and
                // dismisses either way.
                if (!TextUtils.isEmpty(callback)) {
                    WebCommonUtil.doCallback(getWebView(), callback, "");
                }
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * UUID of the hosting activity, the key under which openPage and checkRefresh share resume
     * scripts.
     */
    public String getUUID() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3683, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return mWebFragment.getBaseCompatActivity().getUUID();
    }

    /**
     * Pushes a title to the fragment and marks it set; the null check keeps this from failing
     * although the constructor already rejects null.
     */
    public void setWebTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 3684, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mWebFragment != null) {
            mWebFragment.setWebTitle(title);
            setTitleSetted(true);
        }
    }

    /**
     * Read from the fragment on every call rather than cached, so callbacks always target its
     * current WebView.
     */
    public WebView getWebView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3685, new Class[0], WebView.class);
        if (result.isSupported) {
            return (WebView) result.result;
        }
        return mWebFragment.getWebView();
    }

    /**
     * May return null when the fragment has no loading view, which showLoadingView and
     * loadingFinish check for.
     */
    public BaseLoadingView getBaseLoadingHelper() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3686, new Class[0], BaseLoadingView.class);
        if (result.isSupported) {
            return (BaseLoadingView) result.result;
        }
        return mWebFragment.getBaseLoadingView();
    }

    /**
     * The fragment's hosting activity; bridge methods use it for intents, dialogs and preferences,
     * so they assume the fragment is attached.
     */
    public BaseCompatActivity getActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3687, new Class[0], BaseCompatActivity.class);
        if (result.isSupported) {
            return (BaseCompatActivity) result.result;
        }
        return mWebFragment.getBaseCompatActivity();
    }

    /**
     * Bridge methods run on a WebView background thread, so view and dialog work is posted to the
     * activity's UI thread here.
     */
    public void runOnUiThread(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 3688, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        getActivity().runOnUiThread(runnable);
    }
}
