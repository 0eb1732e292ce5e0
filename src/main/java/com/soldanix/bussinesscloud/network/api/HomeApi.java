/*
 * Declares the single Retrofit call that fetches home-page data, a body-less POST returning an
 * HttpCall over ApiResponse<HomeDataBean>.
 */
package com.soldanix.bussinesscloud.network.api;

import com.soldanix.bussinesscloud.model.data.entity.HomeDataBean;
import com.soldanix.bussinesscloud.network.call.ApiResponse;
import com.soldanix.bussinesscloud.network.call.HttpCall;

import retrofit2.http.POST;

public interface HomeApi {
    /**
     * 获取首页数据
     */
    @POST("homePage/data")
    HttpCall<ApiResponse<HomeDataBean>> getHomeData();
}
