/*
 * Delivers one asynchronous outcome: a typed result, or error code, message and cause.
 */
package com.soldanix.bussinesscloud.model.callback;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onError(String code, String msg, Throwable throwable);
}
