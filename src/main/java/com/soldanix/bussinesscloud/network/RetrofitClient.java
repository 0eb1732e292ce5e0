/*
 * Builds one shared Retrofit instance. The enum constructor runs once, when INSTANCE is first
 * used, and wires in the OkHttp client from HttpClientHolder, a base URL, a Gson converter from
 * GsonProvider and the custom call adapter factory. create then makes service interfaces from that
 * instance.
 */
package com.soldanix.bussinesscloud.network;

import com.soldanix.bussinesscloud.network.gson.GsonProvider;
import com.soldanix.bussinesscloud.network.call.ExecutorCallAdapterFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public enum RetrofitClient {
    INSTANCE;
    private Retrofit retrofit;
    public Retrofit getRetrofit() {
        return retrofit;
    }

    RetrofitClient(){
        // The base URL comes from the system property bussinesscloud.api.url when it is set,
        // otherwise from the default. Retrofit rejects a base URL whose path does not end in a
        // slash.
        retrofit= new Retrofit.Builder()
                .client(HttpClientHolder.INSTANCE.getOkHttpClient())
                .baseUrl(System.getProperty("bussinesscloud.api.url", "https://api.example/gccp-api/"))
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                .addCallAdapterFactory(new ExecutorCallAdapterFactory())  //添加Call Adapter工厂
                .build();
    }

    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

}
