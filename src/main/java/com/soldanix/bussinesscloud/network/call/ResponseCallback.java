package com.soldanix.bussinesscloud.network.call;

/**
 * Receives the data of a successful ApiResponse, or the error code and message (and the cause,
 * when the request itself failed). Called on the main thread.
 */
public interface ResponseCallback<T> {

    void onSuccess(T data);

    void onError(String code, String message, Throwable throwable);
}
