/*
 * Builds one shared OkHttpClient as an enum singleton. The JVM runs the constructor once, when
 * INSTANCE is first touched, and getOkHttpClient hands that same client to callers in this
 * package.
 */
package com.soldanix.bussinesscloud.network;

import com.soldanix.bussinesscloud.global.utils.SslUtils;
import com.soldanix.bussinesscloud.network.interceptor.HttpRequestInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

enum HttpClientHolder {
    INSTANCE;
    private final OkHttpClient okHttpClient;

    private static final int CONNECT_TIMEOUT = 30;
    private static final int WRITE_TIMEOUT = 30;
    private static final int READ_TIMEOUT = 30;

    HttpClientHolder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so HttpRequestInterceptor sees
        // each request before the logging interceptor does.
        builder.addInterceptor(new HttpRequestInterceptor());
        HttpLoggingInterceptor loggingInterceptor =new HttpLoggingInterceptor();
        // Level NONE keeps the logger in the chain but makes it print nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor);
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        SslUtils.SslConfig sslConfig = SslUtils.getSslConfig();
        // With no SSL config, the builder keeps OkHttp's platform default socket factory and trust
        // manager.
        if (sslConfig != null) {
            builder.sslSocketFactory(sslConfig.sslSocketFactory, sslConfig.trustManager);
        }
        okHttpClient = builder.build();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
