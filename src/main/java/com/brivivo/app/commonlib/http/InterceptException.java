/*
 * Signal passed through onError so a stream ends without emitting onNext.
 */
package com.brivivo.app.commonlib.http;

/**
 * 拦截异常，用来阻止后续的Next事件处理。这样用是为了不让后续T事件触发。
 */

public class InterceptException extends Throwable {

    public InterceptException(String message) {
        super(message);
    }
}
