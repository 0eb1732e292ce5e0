package com.soldanix.bussinesscloud.statistics.network.api;

import com.soldanix.bussinesscloud.network.call.ApiResponse;
import com.soldanix.bussinesscloud.network.call.HttpCall;

import okhttp3.ab;

import retrofit2.b.o;

public interface LogApi {

    /**
     * Returns HttpCall rather than a plain Retrofit Call, so it relies on the call adapter
     * registered in BIRetrofitClient.
     */
    @o(a = "log")
    HttpCall<ApiResponse> postLog(@retrofit2.b.a_2 ab body);
}
