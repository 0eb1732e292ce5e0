package com.soldanix.bussinesscloud.network.call;

/**
 * The backend's reply envelope: a meta block (success flag, error code, message) and the data.
 * HttpCall unwraps it before the ResponseCallback sees the data.
 */
public class ApiResponse<T> {

    public Meta meta;
    public T data;

    public static class Meta {
        public int success;
        public String errorCode;
        public String message;
    }
}
