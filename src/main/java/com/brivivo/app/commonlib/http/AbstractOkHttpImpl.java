/*
 * Sends HTTP requests through one OkHttp client and returns each successful response body as a
 * string. The constructor fills a builder with timeouts, a disk cache, interceptors and optional
 * certificate trust, then builds the client once at the end. The request methods build a Request,
 * merge headers through configHeader, set a tag, and pass it to execute, which retries failed I/O.
 * doRequest picks a request method from an integer code. Any status outside 200–299 becomes an
 * IOException holding the status code, and cancelCallWithTag stops queued or running calls by
 * their tag.
 */
package com.brivivo.app.commonlib.http;

import android.content.Context;
import android.text.TextUtils;

import com.brivivo.app.commonlib.http.dao.IHttp;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.CacheFileUtil;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.NetUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.message.BasicNameValuePair;

public abstract class AbstractOkHttpImpl implements IHttp {
    /**
     * doMultiPartPost picks among these content types by looking at the file path, and the JSON
     * type is used for the raw-string doPost.
     */
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");//application/json
    private final MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpeg");
    private final MediaType MEDIA_TYPE_MP3 = MediaType.parse("audio/mp3");
    private final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private Context mApplicationContext;
    /**
     * The config methods write into this builder during construction, before the client below is
     * built from it.
     */
    private OkHttpClient.Builder mOkBuilder;
    /**
     * Built once in the constructor and shared by every request and by cancelCallWithTag.
     */
    private OkHttpClient mOkHttpClient;

    /**
     * The four config calls must come before build(), because the client only keeps what the
     * builder holds at that moment. Overrides of these methods run before a subclass constructor
     * body, so they cannot rely on subclass fields set there.
     */
    public AbstractOkHttpImpl(Context context) {
        mApplicationContext = context;
        mOkBuilder = new OkHttpClient().newBuilder();
        configGlobalTimeout();
        configHttpCache();
        configNetworkIntercept();
        configHttps();
        mOkHttpClient = mOkBuilder.build();
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    /**
     * Changes made through this builder after construction do not reach the client that was
     * already built.
     */
    public OkHttpClient.Builder getOkBuilder() {
        return mOkBuilder;
    }



    /**
     * 执行请求 request
     * 0:get 1:post 2:put 3:delete 4:multipart post
     */
    @Override
    public String doRequest(int method, String url, RequestObject requestObject) throws IOException {
        // requestObject must be non-null, because every branch reads from it.
        switch (method) {
            case 0:
                return doGet(url, requestObject.getHeader(), requestObject.getParams(),requestObject.getTag());
            case 1:
                // With content type "json", the params go out as a raw JSON string body. With any
                // other content type, they go out as a url-encoded form.
                if ("json".equals(requestObject.getContentType())) {
                    return doPost(url, requestObject.getHeader(),requestObject.getParamsAsJson(),requestObject.getTag());
                } else {
                    return doPost(url, requestObject.getHeader(), requestObject.getParams(),requestObject.getTag());
                }
            case 2:
                return doPut(url, requestObject.getHeader(), requestObject.getParams(),requestObject.getTag());
            case 3:
                return doDelete(url, requestObject.getHeader(), requestObject.getParams(),requestObject.getTag());
            case 4:
                return doMultiPartPost(url, requestObject.getHeader(), requestObject.getParams(), requestObject.getFileParams(),requestObject.getProgressListener(),requestObject.getTag());
        }

        // An unknown method code, such as 5, sends nothing and returns null.
        return null;
    }

    /**
     * header的添加,如果全局设置过,这里也添加进去了
     */
    private void configHeader(Request.Builder builder, HashMap<String, String> header) {
        // Global headers come first, and the per-call entries then overwrite matching keys. For
        // example, a global Token=a and a per-call Token=b send only Token=b.
        HashMap<String, String> headers = getGlobalRequestHeader();
        if (header != null && !header.isEmpty()) {
            headers.putAll(header);
        }
        // The map has one value per key, so each key adds one header line.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
    }

    /**
     * get操作
     */
    @Override
    public String doGet(String url, HashMap<String, String> header, List<BasicNameValuePair> headerParams, Object tag) throws IOException {
        Request.Builder builder = new Request.Builder();
        configHeader(builder, header);
        // For a GET, the params go into the query string, not into a body.
        builder.url(HttpParamsUtil.attachHttpGetParams(url, headerParams));//把参数拼接到url上
        builder.tag(tag);
        Response response = (execute(builder.build()));
        // cacheResponse is non-null when the cache took part in answering, which shows whether the
        // 10 MiB disk cache was used.
        L.i("response.cacheResponse():"+response.cacheResponse());
        if (response.isSuccessful()) {
            // string() reads the whole body into memory and closes it, so large downloads should
            // use openServerFileStream instead.
            String json = response.body().string();
            L.i(json);
            return json;
        } else {
            L.e("Unexpected code " + response);
            // The exception message is only the status code. For example, a 404 reply throws
            // IOException("404").
            throw new IOException(response.code() + "");
        }
    }

    @Override
    public String doDelete(String url, HashMap<String, String> header, List<BasicNameValuePair> headerParams, Object tag) throws IOException {
        Request.Builder builder = new Request.Builder();
        configHeader(builder, header);
        builder.tag(tag);
        // The params are put on the URL and the DELETE carries no body.
        builder.url(HttpParamsUtil.attachHttpGetParams(url, headerParams)).delete();//参数拼接在url上
        Response response = execute(builder.build());
        if (response.isSuccessful()) {
            String json = response.body().string();
            L.i(json);
            return json;
        } else {
            L.e("Unexpected code " + response);
            throw new IOException(response.code() + "");
        }

    }

    /**
     * put操作
     */
    @Override
    public String doPut(String url, HashMap<String, String> header, List<BasicNameValuePair> params, Object tag) throws IOException {
        Request.Builder builder = new Request.Builder();
        configHeader(builder, header);
        builder.tag(tag);
        // Unlike GET and DELETE, PUT sends its params as a url-encoded form body.
        builder.url(url).put(valuePairToParamBody(params));
        Response response = execute(builder.build());
        if (response.isSuccessful()) {
            String json = response.body().string();
            L.i(json);
            return json;
        } else {
            L.e("Unexpected code " + response);
            throw new IOException(response.code() + "");
        }
    }




    /**
     * post操作
     */
    @Override
    public String doPost(String url, HashMap<String, String> header, List<BasicNameValuePair> params, Object tag) throws IOException {
        Request.Builder builder = new Request.Builder();
        configHeader(builder, header);
        builder.url(url).post(valuePairToParamBody(params));//添加构造好的request list参数
        builder.tag(tag);
        Response response = (execute(builder.build()));
        if (response.isSuccessful()) {
            String json = response.body().string();
            L.i(json);
            return json;
        } else {
            L.e("Unexpected code " + response);
            throw new IOException(response.code() + "");
        }

    }

    @Override
    public String doPost(String url, HashMap<String, String> header, String params, Object tag) throws IOException {
        Request.Builder builder = new Request.Builder();
        configHeader(builder, header);
        // The string is sent as-is with the application/json type, and no encoding of pairs is
        // done here.
        builder.url(url).post(RequestBody.create(MEDIA_TYPE_JSON, params));//添加构造好的request String json参数
        builder.tag(tag);
        Response response = (execute(builder.build()));
        if (response.isSuccessful()) {
            String json = response.body().string();
            L.i(json);
            return json;
        } else {
            L.e("Unexpected code " + response);
            throw new IOException(response.code() + "");
        }

    }

    /**
     * valuepair参数键值对 转化为formBody类型的body
     * @param params
     * @return
     */
    private RequestBody valuePairToParamBody(List<BasicNameValuePair> params) {
        // A null or empty list yields an empty form body rather than no body, so POST and PUT
        // always carry a body.
        FormBody.Builder builder = new FormBody.Builder();
        if (params == null || params.size() == 0)
            return builder.build();
        FormBody.Builder builderSize=builder;
        for (BasicNameValuePair valuePair : params) {
            // Pairs with a null value are dropped. For example, [(a,1),(b,null)] encodes as "a=1".
            if (valuePair.getValue() != null) {
                builderSize.add(valuePair.getName(), valuePair.getValue());
            }
        }
        return builder.build();
    }

    @Override
    public String doMultiPartPost(String url, HashMap<String, String> header, List<BasicNameValuePair> params, List<BasicNameValuePair> fileParams, Object tag) throws IOException {
        // Same as the full overload, with no progress reporting.
        return doMultiPartPost(url, header, params, fileParams, null,tag);
    }

    private RequestBody createRequestBody(MediaType mediaType,File file ,ProgressRequestBody.ProgressListener listener){
        // A non-null listener wraps the file in ProgressRequestBody so upload progress can be
        // reported. Otherwise the plain OkHttp file body is used.
        if(listener!=null){
            return new ProgressRequestBody(file,mediaType,listener);
        }else{
            return RequestBody.create(mediaType, file);
        }
    }

    /**
     * 批量上传文件
     * @param url
     * @param params
     * @return
     * @throws IOException
     */
    @Override
    public String doMultiPartPost(String url, final HashMap<String, String> header, List<BasicNameValuePair> params, List<BasicNameValuePair> fileParams, ProgressRequestBody.ProgressListener listener, Object tag) throws IOException {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();//OkHttp3使用MultipartBody.Builder
        // The FORM type makes the body multipart/form-data.
        multipartBuilder.setType(MultipartBody.FORM);
        // 遍历文件参数
        for (BasicNameValuePair valuePair : fileParams) {
            // Each value is a local file path. Both fileParams and params must be non-null,
            // because they are iterated directly.
            File file = new File(valuePair.getValue());
            // 判断是image还是video还是mp3
            if (valuePair.getValue().contains(".mp3")) {
                //mp3
                multipartBuilder.addFormDataPart(valuePair.getName(), getRandomFileName(file.getName()),
                        createRequestBody(MEDIA_TYPE_MP3, file, listener));
            } else if (valuePair.getValue().contains(".png")) {
                //png
                multipartBuilder.addFormDataPart(valuePair.getName(), getRandomFileName(file.getName()),
                        createRequestBody(MEDIA_TYPE_PNG, file, listener));
            } else if (valuePair.getValue().contains(".jpg") || valuePair.getValue().contains(".jpeg")) {
                //jpg
                multipartBuilder.addFormDataPart(valuePair.getName(), getRandomFileName(file.getName()),
                        createRequestBody(MEDIA_TYPE_JPG, file, listener));
            } else if (valuePair.getValue().contains(".mp4")) {
                //video
                multipartBuilder.addFormDataPart(valuePair.getName(), getRandomFileName(file.getName()),
                        createRequestBody(MediaType.parse("video/mp4"), file, listener));
            }else if (valuePair.getValue().contains(".mpeg")) {
                //video
                multipartBuilder.addFormDataPart(valuePair.getName(), getRandomFileName(file.getName()),
                        createRequestBody(MediaType.parse("video/mpeg"), file, listener));
            } else {
                //other zip/txt...
                multipartBuilder.addFormDataPart(valuePair.getName(), getRandomFileName(file.getName()),
                        createRequestBody(MEDIA_TYPE_JPG, file, listener));
            }
        }
        // 遍历普通参数
        for (BasicNameValuePair valuePair : params) {
            // Plain fields are added after all file parts, so the body lists the files first.
            multipartBuilder.addFormDataPart(valuePair.getName(), valuePair.getValue());
        }
        Request.Builder builder = new Request.Builder();
        configHeader(builder, header);//添加请求头
        builder.tag(tag);
        builder.url(url).post(multipartBuilder.build());
        Response response = execute(builder.build());
        if (response.isSuccessful()) {
            String json = response.body().string();
            L.i(json);
            return json;
        } else {
            L.e("Unexpected code " + response);
            throw new IOException(response.code() + "");
        }
    }

    /**
     * Returns a random UUID plus the original extension, so uploaded names never repeat. For
     * example, "photo.JPG" becomes "<uuid>.JPG", while "photo" and ".hidden" both give "<uuid>."
     * because extPosi is -1 or 0. A null or empty name is returned unchanged.
     */
    private String getRandomFileName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        String extension = null;
        try {
            int extPosi = fileName.lastIndexOf('.');
            extension = "." + ((extPosi <= 0) ? "" : fileName.substring(extPosi + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UUID.randomUUID().toString() + extension;
    }

    @Override
    public void configGlobalTimeout() {
        // Each phase (connect, write, read) has its own 30-second limit, and a timeout ends
        // execute without a retry.
        mOkBuilder.connectTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);
    }


    @Override
    public void configHttps() {
        X509TrustManager trustManager;
        SSLSocketFactory sslSocketFactory;
        try {
            InputStream trustedCertificatesInputStream = trustedCertificatesInputStream();
            // When no certificate stream is supplied, the builder keeps OkHttp's default trust
            // setup.
            if (trustedCertificatesInputStream == null)
                return;
            trustManager = trustManagerForCertificates(trustedCertificatesInputStream);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // A certificate or TLS setup error becomes unchecked, so the constructor itself fails.
            throw new RuntimeException(e);
        }
        // OkHttp is given the same trust manager that backs the socket factory, so both use the
        // same certificates.
        mOkBuilder.sslSocketFactory(sslSocketFactory, trustManager);
    }

    @Override
    public void configHttpCache() {
        String cacheUrl = CacheFileUtil.getCachePath(mApplicationContext, "NetCache");
        // The disk cache is capped at 10 MiB, in a "NetCache" directory under the path from
        // CacheFileUtil.
        Cache cache = new Cache(new File(cacheUrl), 10 * 1024 * 1024);
        mOkBuilder.cache(cache);
    }

    /**
     * 获取服务器上文件的流
     * @param url
     * @return
     * @throws IOException
     */
    @Override
    public InputStream openServerFileStream(String url, Object tag) throws IOException {
        // No headers are added here, not even global ones. The caller owns the returned stream and
        // must close it to release the connection.
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.tag(tag);
        Response response = execute(builder.build());
        if (response.isSuccessful()) {
            return response.body().byteStream();
        } else {
            throw new IOException(response.code() + "");
        }
    }




    public Response execute(Request request) throws IOException {
        // Each IOException other than a timeout or a cancel uses up one of the three attempts; after the third
        // failure the last cause is replaced by a message that depends on whether a network is
        // connected.
        int i = 3;
        // 最多尝试3次,超时直接抛出
        while (i > 0) {
            long currentTime =System.currentTimeMillis();
            // A new Call is made on each attempt because an OkHttp Call can be executed only once.
            Call call = mOkHttpClient.newCall(request);
            try {
                return call.execute();
            } catch (IOException e) {
                e.printStackTrace();
                // A cancelled call rethrows its own exception right away, so cancelCallWithTag
                // ends a request without triggering retries.
                if (call.isCanceled())
                    throw e;
                // A timeout fails at once with a fixed message and does not use up the remaining
                // attempts.
                if (e instanceof SocketTimeoutException)
                    throw new IOException("连接超时");
                else
                    i--;
            }
        }
        // This is reached only after three non-timeout failures, and the message is chosen by
        // whether the device reports a connected network.
        if (NetUtils.isConnected(mApplicationContext)) {
            throw new IOException("连接异常，请重试");
        } else {
            throw new IOException("当前网络不可用，请检查网络");
        }
    }

    /**
     * Returns a trust manager that trusts {@code certificates}.
     * 返回信任证书certificates的TrustManager,便于后续获取sslSocketFactory,设置okHttp.
     */
    private X509TrustManager trustManagerForCertificates(InputStream in) throws GeneralSecurityException {

        //1,create CertificateFactory
        CertificateFactory  certificateFactory= CertificateFactory.getInstance("X.509");//x509
        // Every certificate in the stream is read, so one stream can hold several trusted
        // certificates.
        Collection<? extends Certificate> certificates = certificateFactory.generateCertificates(in);

        if (certificates.isEmpty()) {
            throw new IllegalArgumentException("expected non-empty set of trusted certificates");
        }
        //2,create a keystore that holds the trust certificates 创建KeyStore以持有受信任的certificates
        char[] password = "password".toCharArray(); // Any password will work.
        // The key store lives only in memory, and the password only unlocks it for the factory
        // init below.
        KeyStore keyStore = newEmptyKeyStore(password);
        int index = 0;
        for (Certificate certificate : certificates) {
            // Aliases are "0", "1", … in stream order, so no two certificates share an entry.
            String certificateAlias = Integer.toString(index++);
            keyStore.setCertificateEntry(certificateAlias, certificate);
        }
        // use KeyManagerFactory
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagerFactory.init(keyStore, password);


        // use TrustManagerFactory
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        // The default factory is expected to give exactly one X509TrustManager, and anything else
        // stops setup.
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
        }

        return (X509TrustManager) trustManagers[0];
    }

    private KeyStore newEmptyKeyStore(char[] password)throws GeneralSecurityException {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            InputStream in = null; // By convention, 'null' creates an empty key store.
            keyStore.load(in, password);
            return keyStore;
        } catch (IOException e) {
            // Loading from a null stream reads no data, so an IOException here is treated as
            // impossible.
            throw new AssertionError(e);
        }
    }

    /**
     * 根据tag取消排队中和执行中的请求
     * @param tag
     */
    @Override
    public void cancelCallWithTag(Object tag) {
        // tag must be non-null, because equals is called on it. Matching uses equals against each
        // request's tag.
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals( call.request().tag()))
                call.cancel();
        }
        // Cancelling a running call makes its execute loop rethrow at once, because
        // call.isCanceled() is then true.
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals( call.request().tag()))
                call.cancel();
        }
    }

}
