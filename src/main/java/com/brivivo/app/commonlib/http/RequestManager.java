/*
 * Singleton that wraps an injected IHttp transport in single-item RxJava Flowables. The
 * action-based makeRequest looks up the endpoint with UriConfigManager, fills its host from the
 * host map, and fetches either mock JSON or a network response. The url-based makeRequest and the
 * blocking doRequestRawHttpObject go straight to doRequestRaw. HttpObjectUtil parses the
 * responses, and generateHttpErrorObject turns transport failures into error HttpObjects while
 * also notifying the auth listener. init must be called before requests, since mHttp is used
 * without a null check outside cancelRequest.
 */
package com.brivivo.app.commonlib.http;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.brivivo.app.commonlib.http.dao.IHttp;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.http.model.URLData;
import com.brivivo.app.commonlib.util.AESUtils;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.brivivo.app.commonlib.util.ThreadPool;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 * * 本类采用RxJava封装，Okhttp请求框架外面嵌套一层Flowable流<br />
 * * 本类的所有方法遵循这个模式
 * * <br /> <pre> {@code
 * * 例如：
 * * Flowable flowable = makeRequest...
 * * flowable.subscribeOn(schedulers最优线程方式())
 * *         .filter..
 * *         .flatMap..
 * *         .observeOn(AndroidSchedulers.mainThread())
 * *         .subscribe(new MSubscriber() {
 * *                 onSubscribe(){super.onSubscribe(s)}
 * *                 onNext(){}
 * *                 onError(){}
 * *                 onComplete(){}
 * *         })
 * * } </pre><br />
 */
public class RequestManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared executor that the request Flowables subscribe on.
     */
    private static Executor THREAD_POOL_CACHE_EXECUTOR = ThreadPool.getInstance().getExecutor();; //use cache thread pool
    private static RequestManager sRequestManager;

    private static final String KEY_MAIN_HOST = "KEY_MAIN_HOST";

    private IHttp mHttp;
    /**
     * Maps host keys to base hosts; KEY_MAIN_HOST holds the default, and a key with no entry
     * yields a null host for that request.
     */
    private ArrayMap<String, String> mHostMap = new ArrayMap<>(3);

    private IHttp.OnAuthListener mOnAuthListener; //auth listener

    public void setMainHost(String host) {
        if (PatchProxy.proxy(new Object[]{host}, this, changeQuickRedirect, false, 4005, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Used for every URL entry whose host key is empty.
        mHostMap.put(KEY_MAIN_HOST, host);
    }

    public void addExtraHost(String key, String host) {
        if (PatchProxy.proxy(new Object[]{key, host}, this, changeQuickRedirect, false, 4006, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // key must match the host key of the URL entries it serves; passing "KEY_MAIN_HOST"
        // replaces the main host.
        mHostMap.put(key, host);
    }

    public static RequestManager getInstance() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4007, new Class[0], RequestManager.class);
        if (patchProxyResult.isSupported) {
            return (RequestManager) patchProxyResult.result;
        }
        // Lazy creation: the lock is taken only while the instance is still null, and the second
        // check stops two racing threads from both constructing it.
        if (sRequestManager == null) {
            synchronized (RequestManager.class) {
                if (sRequestManager == null) {
                    sRequestManager = new RequestManager();
                }
            }
        }
        return sRequestManager;
    }

    /**
     * Can be called again to swap transport and listener; the action-based makeRequest casts mHttp
     * to AbstractOkHttpImpl, so that path needs such an implementation.
     */
    public void init(IHttp http, IHttp.OnAuthListener listener) {
        mHttp = http;
        mOnAuthListener = listener;
    }

    private RequestManager() {
        // Installs a process-wide RxJava error handler, so errors that cannot be delivered, such
        // as onError after the subscriber is disposed, are printed. By default RxJava 2 would send
        // them to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler(throwable -> {
            //all undelivered throwable events enter this method
            if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 4016, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                return;
            }
            throwable.printStackTrace();
        });
    }

    /**
     * synchronized covers only building the Flowable; the request itself runs on each
     * subscription, so subscribing twice sends it twice.
     */
    public synchronized Flowable<HttpObject> makeRequest(RequestObject requestObject) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{requestObject}, this, changeQuickRedirect, false, 4008, new Class[]{RequestObject.class}, Flowable.class);
        if (patchProxyResult.isSupported) {
            return (Flowable) patchProxyResult.result;
        }
        // Built with BUFFER backpressure, subscribed on the shared executor and observed on the
        // Android main thread, so subscriber callbacks run on the UI thread.
        return Flowable.create(new FlowableOnSubscribe<HttpObject>() {
            @Override
            public void subscribe(FlowableEmitter<HttpObject> e) throws Exception {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 4017, new Class[]{FlowableEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The lookup happens on the executor thread at subscription time, using the
                // transport's application context.
                URLData urlData = UriConfigManager.findURL(((AbstractOkHttpImpl) mHttp).getApplicationContext(), requestObject.getAction());
                // An empty host key selects the main host, otherwise the named extra host.
                if (TextUtils.isEmpty(urlData.getHostKey())) {
                    urlData.setHost(mHostMap.get(KEY_MAIN_HOST));
                } else {
                    urlData.setHost(mHostMap.get(urlData.getHostKey()));
                }

                String httpResult = null;
                HttpObject httpObject = null;
                try {
                    // Either mock JSON or the transport's body; null when the mock fails or the
                    // net type is not recognized.
                    httpResult = requestMock(urlData, requestObject);
                } catch (IOException e1) {
                    // OkHttp reports a canceled call as an IOException with the message
                    // "Canceled", which ends the stream with an error. Any other IOException
                    // becomes an error HttpObject emitted as a normal item.
                    if ("Canceled".equals(e1.getMessage())) {
                        e.onError(new Throwable("Request Canceled!"));
                        return;
                    }
                    httpObject = generateHttpErrorObject(e1.getMessage());
                }
                // Parsing runs only when the transport did not fail, so an error object is not
                // overwritten.
                if (httpObject == null) {
                    if (urlData.isUseCollection()) {
                        //collection无法在tag中剪接,直接通过fromJson来进行解析
                        httpObject = HttpObjectUtil.gsonToHttpObjectForList(httpResult, urlData.getTargetClass());
                    }else{
                        httpObject = HttpObjectUtil.gsonToHttpObject(httpResult, urlData.getTargetClass());
                    }
                }
                //callers should check HttpObject.code rather than rely on object==null
                if (TextUtils.isEmpty(httpResult)) {
                    // With no body, e.g. after a 500 error, the serialized error object is used as
                    // the raw JSON below.
                    httpResult = GsonUtil.Object2Json2(httpObject);
                }
                //server object json may be encrypted; the raw json for local cache must come from the decrypted local model
                if (requestObject.isNeedRawJson()) {
                    if (AESUtils.needDecrypt(httpObject)) {
                        httpObject.setRawJson(GsonUtil.Object2Json2(httpObject));
                    } else {
                        httpObject.setRawJson(httpResult);
                    }
                }
                httpObject.setAction(requestObject.getAction());
                // Service events are handled only when getHandelEntity() is non-null and a
                // listener is set. Code 1001 notifies the listener with true and ends the stream
                // with InterceptException, so no onNext is delivered. Code 1002 notifies it with
                // false, rewrites the code to 1 and falls through to emit the object. Other codes
                // pass through unchanged.
                if (httpObject.getHandelEntity() != null && mOnAuthListener != null) {
                    switch(httpObject.getCode()){
                        case 1001: {
                            mOnAuthListener.onServiceEvent(httpObject.getHandelEntity(), true);
                            e.onError(new InterceptException("")); //stops further onNext handling
                            return;
                        }
                        case 1002:{
                            mOnAuthListener.onServiceEvent(httpObject.getHandelEntity(), false);
                            httpObject.setCode(1);
                            break;
                        }
                    }
                }
                // Exactly one item, then completion; the BUFFER strategy holds it if the
                // subscriber has not requested yet.
                e.onNext(httpObject);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(THREAD_POOL_CACHE_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取消tag标记的请求
     *
     * @param tag 标记
     */
    public void cancelRequest(Object tag) {
        if (PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 4009, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Does nothing before init.
        if (mHttp == null) return;
        mHttp.cancelCallWithTag(tag);
    }

    /**
     * 打开远程文件
     * @param url url
     * @param tag 网络请求标记
     * @return 文件流
     */
    public InputStream openServerFileStream(String url, Object tag) throws IOException{
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{url, tag}, this, changeQuickRedirect, false, 4010, new Class[]{String.class, Object.class}, InputStream.class);
        if (patchProxyResult.isSupported) {
            return (InputStream) patchProxyResult.result;
        }
        // Runs synchronously on the calling thread, with no Flowable around it.
        return mHttp.openServerFileStream(url, tag);
    }

    /**
     * Takes the method code, url and target class directly, skipping the URL lookup, host map and
     * mock support; isList selects list parsing of cls. Everything after the fetch matches the
     * action-based makeRequest, except the InterceptException message.
     */
    public synchronized Flowable<HttpObject> makeRequest(int method, String url, RequestObject requestObject, Class cls, boolean isList) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(method), url, requestObject, cls, Byte.valueOf(isList ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4011, new Class[]{Integer.TYPE, String.class, RequestObject.class, Class.class, Boolean.TYPE}, Flowable.class);
        if (patchProxyResult.isSupported) {
            return (Flowable) patchProxyResult.result;
        }
        return Flowable.create(new FlowableOnSubscribe<HttpObject>() {
            @Override
            public void subscribe(FlowableEmitter<HttpObject> e) throws Exception {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 4018, new Class[]{FlowableEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }
                String httpResult = null;
                HttpObject httpObject = null;
                try {
                    httpResult = doRequestRaw(method, url, requestObject);
                } catch (IOException e1) {
                    if ("Canceled".equals(e1.getMessage())) {
                        e.onError(new Throwable("Request Canceled!"));
                        return;
                    }
                    httpObject = generateHttpErrorObject(e1.getMessage());
                }
                if (httpObject == null) {
                    if (isList) {
                        httpObject = HttpObjectUtil.gsonToHttpObjectForList(httpResult, cls);
                    } else {
                        httpObject = HttpObjectUtil.gsonToHttpObject(httpResult, cls);
                    }
                }
                //callers should check HttpObject.code rather than rely on object==null
                if (TextUtils.isEmpty(httpResult)) {
                    httpResult = GsonUtil.Object2Json2(httpObject);
                }
                //server object json may be encrypted; the raw json for local cache must come from the decrypted local model
                if (requestObject.isNeedRawJson()) {
                    if (AESUtils.needDecrypt(httpObject)) {
                        httpObject.setRawJson(GsonUtil.Object2Json2(httpObject));
                    } else {
                        httpObject.setRawJson(httpResult);
                    }
                }
                httpObject.setAction(requestObject.getAction());
                if (httpObject.getHandelEntity() != null && mOnAuthListener != null) {
                    switch (httpObject.getCode()) {
                        case 1001: {
                            mOnAuthListener.onServiceEvent(httpObject.getHandelEntity(), true);
                            e.onError(new InterceptException("HANDLE EVENT.")); //stops further onNext handling
                            return;
                        }
                        case 1002: {
                            mOnAuthListener.onServiceEvent(httpObject.getHandelEntity(), false);
                            httpObject.setCode(1);
                            break;
                        }
                    }
                }
                e.onNext(httpObject);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(THREAD_POOL_CACHE_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Blocking counterpart of the url-based makeRequest. It returns null on cancellation and skips
     * raw JSON, action tagging and service-event handling, so callers check the codes themselves.
     */
    public HttpObject doRequestRawHttpObject(int method, String url, RequestObject requestObject, Class cls, boolean isList) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(method), url, requestObject, cls, Byte.valueOf(isList ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4012, new Class[]{Integer.TYPE, String.class, RequestObject.class, Class.class, Boolean.TYPE}, HttpObject.class);
        if (patchProxyResult.isSupported) {
            return (HttpObject) patchProxyResult.result;
        }
        String httpResult = null;
        HttpObject httpObject = null;
        try {
            httpResult = doRequestRaw(method, url, requestObject);
        } catch (IOException e1) {
            if ("Canceled".equals(e1.getMessage())) {
                return null;
            }
            httpObject = generateHttpErrorObject(e1.getMessage());
        }
        if (httpObject == null) {
            if (isList) {
                //collection无法在tag中剪接,直接通过fromJson来进行解析
                httpObject = HttpObjectUtil.gsonToHttpObjectForList(httpResult, cls);
            } else {
                httpObject = HttpObjectUtil.gsonToHttpObject(httpResult, cls);
            }
        }
        return httpObject;
    }

    private String doRequestRaw(int method, String url, RequestObject requestObject) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(method), url, requestObject}, this, changeQuickRedirect, false, 4013, new Class[]{Integer.TYPE, String.class, RequestObject.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return mHttp.doRequest(method, url, requestObject);
    }

    private String requestMock(URLData urlData, RequestObject requestObject) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{urlData, requestObject}, this, changeQuickRedirect, false, 4014, new Class[]{URLData.class, RequestObject.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // A configured mock class bypasses the network; reflection failures are printed and give a
        // null result, which the caller then parses.
        if(urlData.getMockClass() != null){
            try {
                MockService mockService = (MockService) Class.forName(urlData.getMockClass()).newInstance();
                return mockService.getJsonData();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
        // method codes: 0 get, 1 post, 2 put, 3 delete, 4 multipart
        if ("get".equals(urlData.getNetType())) {
            // netType is matched case-sensitively, so "GET" or a null type falls through to a null
            // result with no request sent.
            return doRequestRaw(0, urlData.getUrl(), requestObject);
        } else if ("post".equals(urlData.getNetType())) {
            return doRequestRaw(1, urlData.getUrl(), requestObject);

        } else if ("put".equals(urlData.getNetType())) {
            return doRequestRaw(2, urlData.getUrl(), requestObject);

        } else if ("delete".equals(urlData.getNetType())) {
            return doRequestRaw(3, urlData.getUrl(), requestObject);

        } else if ("multipart".equals(urlData.getNetType())) {
            return doRequestRaw(4, urlData.getUrl(), requestObject);
        }
        return null;
    }

    /**
     * The IOException message is read as an HTTP status code. For example, "401" sets httpCode
     * 401, calls onAuthNotPass(401) and leaves an empty message. "404" gets the not-found message,
     * "503" the server-error message, and "302" sets httpCode with no message. Text that is not a
     * number, such as "timeout", gives code 0, httpCode -1 and the text itself as the message, and
     * a null message gives the network-unavailable text.
     */
    private HttpObject generateHttpErrorObject(String httpErrorCode) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{httpErrorCode}, this, changeQuickRedirect, false, 4015, new Class[]{String.class}, HttpObject.class);
        if (patchProxyResult.isSupported) {
            return (HttpObject) patchProxyResult.result;
        }
        HttpObject result = new HttpObject();
        try{
            int httpCode = Integer.parseInt(httpErrorCode);
            result.setHttpCode(httpCode);
            if (httpCode == 401
                    || httpCode == 400
                    || httpCode == 402
                    || httpCode == 461 //device conflict
                    ) {
                // Of the four codes in this branch, 401 and 402 reach onAuthNotPass and 461
                // reaches onDeviceConflict; 400 only gets the empty message.
                if(mOnAuthListener != null && (httpCode == 401 || httpCode == 402)){
                    mOnAuthListener.onAuthNotPass(httpCode); //auth not pass
                }

                if(httpCode == 461 && mOnAuthListener != null){
                    mOnAuthListener.onDeviceConflict();
                }
                result.setMessage("");
            } else if (httpCode == 404) {
                result.setMessage("找不到资源");
            } else if (httpCode == 408) {
                result.setMessage("请求超时，请重试");
            } else if (httpCode >= 400 && httpCode < 500) {
                // Reached only by 4xx codes other than 400, 401, 402, 404, 408 and 461, which the
                // earlier tests take; the next range includes 600 itself.
                result.setMessage("");
            } else if (httpCode >= 500 && httpCode <= 600) {
                result.setMessage("服务器异常");
            }
        }catch(NumberFormatException e){
            e.printStackTrace();
            result.setCode(0);
            result.setHttpCode(-1);
            if (httpErrorCode != null) {
                result.setMessage(httpErrorCode);
            } else {
                result.setMessage("当前网络不可用，请检查网络");
            }
        }
        return result;
    }
}
