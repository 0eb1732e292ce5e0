/*
 * Builds one OkHttpClient when the enum initializes and shares it, within this package, with
 * BIRetrofitClient.
 */
package com.soldanix.bussinesscloud.statistics.network;

import java.util.concurrent.TimeUnit;

import com.soldanix.bussinesscloud.network.interceptor.HttpRequestInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

enum HttpClientHolder {
    INSTANCE;

    private final static int CONNECT_TIMEOUT = 30;
    private final static int READ_TIMEOUT = 30;
    private final static int WRITE_TIMEOUT = 30;

    private final OkHttpClient okHttpClient;

    HttpClientHolder() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so HttpRequestInterceptor sees
        // each request before the logging interceptor does.
        builder.addInterceptor(new HttpRequestInterceptor());

        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor writes nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor);

        // Connect, read and write each time out after 30 seconds. A timeout fails the call with an
        // IOException.
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);

        okHttpClient = builder.build();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
