/*
 * Declares the Retrofit endpoints for business-opportunity and news items: listing one's own,
 * searching, pinning and fetching a detail. Each method returns an HttpCall wrapping an
 * ApiResponse whose data type matches the endpoint, and the paths resolve against the Retrofit
 * base URL.
 */
package com.soldanix.bussinesscloud.network.api;

import com.soldanix.bussinesscloud.model.data.entity.BusinessAndNewsListBean;
import com.soldanix.bussinesscloud.model.data.entity.BusinessDetailBean;
import com.soldanix.bussinesscloud.model.data.entity.SearchBusinessOrNewsBody;
import com.soldanix.bussinesscloud.network.call.ApiResponse;
import com.soldanix.bussinesscloud.network.call.HttpCall;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BusinessApi {
    /**
     * 商机资讯列表，我的商机/资讯列表
     * @param chanceType 商机类型
     * @param curMemberId 当前成员id
     * @param trType 1：商机 2：资讯
     */
    @FormUrlEncoded
    @POST("tr/mine")
    HttpCall<ApiResponse<BusinessAndNewsListBean>> listMyBusinesses(@Field("chanceType")int chanceType, @Field("curMemberId")int curMemberId,@Field("trType") int trType,@Field("page")int page,@Field("rows")int rows);
    /**
     * 搜索商机&资讯
     */
    @POST("tr/search")
    HttpCall<ApiResponse<BusinessAndNewsListBean>> searchBusinessOrNews(@Body SearchBusinessOrNewsBody body);

    /**
     * 置顶商机&资讯
     */
    @FormUrlEncoded
    @POST("tr/stickTop")
    HttpCall<ApiResponse<BusinessAndNewsListBean>> stickTop(@Field("trType") Integer trType,@Field("curCocId") Integer curCocId);

    /**
     * 商机/资讯详情
     * @param trId 详情id
     * @param trType trType 1：商机 2：资讯
     */
    @FormUrlEncoded
    @POST("tr/detail")
    HttpCall<ApiResponse<BusinessDetailBean>> getBusinessDetail(@Field("trId") int trId, @Field("trType") int trType);

}
