/*
 * Builds one Retrofit instance when the enum initializes, on the OkHttpClient shared by
 * HttpClientHolder, and creates service proxies such as LogApi from it.
 */
package com.soldanix.bussinesscloud.statistics.network;

import com.soldanix.bussinesscloud.network.call.ExecutorCallAdapterFactory;
import com.soldanix.bussinesscloud.network.gson.GsonProvider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public enum BIRetrofitClient {
    INSTANCE;

    private Retrofit retrofit;

    BIRetrofitClient() {
        retrofit = new Retrofit.Builder()
                .client(HttpClientHolder.INSTANCE.getOkHttpClient())
                .baseUrl(System.getProperty("bussinesscloud.log.url", "https://log.example/gccp-log/"))
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                .addCallAdapterFactory(new ExecutorCallAdapterFactory())
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
