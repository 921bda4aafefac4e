/*
 * Holds integer codes marking an event as intercepted (1001) or normal (1002).
 */
package com.brivivo.app.commonlib.http;

/**
 * 此类是http请求码的返回说明
 */
public class ErrorCode {
    /**
     * 拦截事件,返回此type
     */
    public static final int HANDLE_EVENT_INTERCEPT =1001;
    public static final int HANDLE_EVENT_NORMAL =1002;

}
