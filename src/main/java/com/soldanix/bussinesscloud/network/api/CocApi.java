/*
 * Groups the Retrofit calls about chambers of commerce (COC): the last-used chamber, the history
 * list, searching all of them, following and unfollowing, applying to join and loading the current
 * chamber's home page. Calls whose answer carries no data use a raw ApiResponse, and the rest
 * parameterize it with CocInfoBean or a list of it.
 */
package com.soldanix.bussinesscloud.network.api;

import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.QueryCocAllBody;
import com.soldanix.bussinesscloud.network.call.ApiResponse;
import com.soldanix.bussinesscloud.network.call.HttpCall;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * queryAllCoc and queryMyWaitApplyCoc post the same QueryCocAllBody as a serialized body, while
 * the id-based calls send cocId as a form field. followCoc, cancelFollowCoc and applyCoc take a
 * boxed Integer, so a null id makes Retrofit drop the cocId field; checkCoc and queryMyCocPage
 * take a primitive int.
 */
public interface CocApi {

    /**
     * 用户：获取上一次使用的 COC
     */
    @POST("coc/getLastUseCoc")
    HttpCall<ApiResponse<CocInfoBean>> getLastUsedCoc();


    /**
     * 检查COC
     */
    @FormUrlEncoded
    @POST("coc/checkCoc")
    HttpCall<ApiResponse> checkCoc(@Field("cocId") int cocId);

    /**
     * 历史COC
     */
    @FormUrlEncoded
    @POST("mypage/cocListHistory")
    HttpCall<ApiResponse<List<CocInfoBean>>> listCocHistory(@Field("page") int page,@Field("rows") int rows);


    /**
     * 搜索与查询全部商会列表
     */
    @POST("coc/queryAllCoc")
    HttpCall<ApiResponse<List<CocInfoBean>>> queryAllCoc(@Body QueryCocAllBody queryCocAllBody);


    /**
     * 定阅商会
     */
    @FormUrlEncoded
    @POST("coc/followCoc")
    HttpCall<ApiResponse> followCoc(@Field("cocId") Integer curCocId);

    /**
     * 我的商会列表
     */
    @POST("coc/queryMyCoc")
    HttpCall<ApiResponse<List<CocInfoBean>>> queryMyCoc();


    /**
     * 我的、获取当前商会的首页信息
     */
    @FormUrlEncoded
    @POST("coc/queryMyCocPage")
    HttpCall<ApiResponse<CocInfoBean>> queryMyCocPage(@Field("cocId") int curCocId);


    /**
     * 获取等待审核的商会列表
     */
    @POST("coc/queryMyWaitApplyCoc")
    HttpCall<ApiResponse<List<CocInfoBean>>> queryMyWaitApplyCoc(@Body QueryCocAllBody queryCocAllBody);

    /**
     * 取消定阅商会
     */
    @FormUrlEncoded
    @POST("coc/cancelFollowCoc")
    HttpCall<ApiResponse> cancelFollowCoc(@Field("cocId") Integer curCocId);

    /**
     * 用户：申请加入 COC
     */
    @FormUrlEncoded
    @POST("coc/applyCoc")
    HttpCall<ApiResponse> applyCoc(@Field("cocId") Integer curCocId);

}
