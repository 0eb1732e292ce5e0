/*
 * Declares a POST to "log" under the base URL. It sends a RequestBody built by the caller, as is,
 * and yields an HttpCall of ApiResponse.
 */
package com.soldanix.bussinesscloud.statistics.network.api;

import com.soldanix.bussinesscloud.network.call.ApiResponse;
import com.soldanix.bussinesscloud.network.call.HttpCall;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LogApi {

    @POST("log")
    HttpCall<ApiResponse> postLog(@Body RequestBody body);
}
