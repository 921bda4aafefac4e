package com.brivivo.app.commonlib.http.dao;

import com.brivivo.app.commonlib.event.protocle.NoticeHandelEntity;
import com.brivivo.app.commonlib.http.ProgressRequestBody;
import com.brivivo.app.commonlib.http.model.RequestObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * @Title: IHttp
 * @Description:http请求接口
 */

public interface IHttp {
    /***
     * 根据参数，组装请求
     * @param methodType 请求方法类型
     * @param baseUrl 请求的地址
     * @param requestData 请求的参数
     */
    String doRequest(int methodType, String baseUrl, RequestObject requestData) throws IOException;

    /**
     * 时间配置
     */
    void configGlobalTimeout();

    /**
     * 证书配置
     */
    void configHttps();

    /***
     * 缓存配置
     */
    void configHttpCache();

    /***
     * 拦截器配置
     */
    void configNetworkIntercept();

    //信任证书
    InputStream trustedCertificatesInputStream();

    /**
     * Each request takes a tag so that cancelCallWithTag can later cancel every call that shares
     * it.
     */
    String doGet(String url, HashMap<String, String> headers, List<BasicNameValuePair> params, Object tag) throws IOException;
    /**
     * Do post string.
     *
     * @param url     the url
     * @param headers the headers
     * @param content the content
     * @param tag     the tag
     * @return the string
     * @throws IOException the io exception
     */
    String doPost(String url, HashMap<String, String> headers, String content, Object tag) throws IOException;


    /**
     * Form-style variant that sends name-value pairs, as opposed to the overload that sends a raw
     * content string.
     */
    String doPost(String url, HashMap<String, String> headers, List<BasicNameValuePair> params, Object tag) throws IOException;

    /**
     * files holds name and path pairs; listener receives upload progress through
     * ProgressRequestBody.
     */
    String doMultiPartPost(String url, HashMap<String, String> headers,
                           List<BasicNameValuePair> params, List<BasicNameValuePair> files, ProgressRequestBody.ProgressListener listener, Object tag) throws IOException;

    /**
     * Multipart overload without a progress listener; pPaths holds the file parts.
     */
    String doMultiPartPost(String baseUrl, HashMap<String, String> pTokenMap,
                           List<BasicNameValuePair> pValueMap, List<BasicNameValuePair> pPaths, Object tag) throws IOException;


    String doPut(String url, HashMap<String, String> headers, List<BasicNameValuePair> params, Object tag) throws IOException;

    String doDelete(String url, HashMap<String, String> headers, List<BasicNameValuePair> params, Object tag) throws IOException;

    /**
     * The caller owns the returned stream and must close it.
     */
    InputStream openServerFileStream(String url, Object tag) throws IOException;

    void cancelCallWithTag(Object tag);

    HashMap<String, String> getGlobalRequestHeader();

    /**
     * Callbacks for server answers reporting failed authentication, a device conflict or a pushed
     * event.
     */
    interface OnAuthListener {
        /**
         * 鉴权未通过的监听
         * @param pStatusCode
         */
        void onAuthNotPass(int pStatusCode);

        /**
         * 设备冲突的监听
         */
        void onDeviceConflict();

        /**
         * 来自服务器的推送事件
         * @param pEventEntity 事件内容
         * @param pIsCompletable 事件是否可完成
         */
        void onServiceEvent(NoticeHandelEntity pEventEntity, boolean pIsCompletable);
    }
}
