package com.soldanix.bussinesscloud.network.interceptor;

import com.soldanix.bussinesscloud.global.utils.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the member's token (a guest token when logged out) with every request, as the header
 * "token": the API calls carry no member fields of their own, so the backend knows the member by it.
 */
public class HttpRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("token", UserManager.getToken())
                .build();
        return chain.proceed(request);
    }
}
