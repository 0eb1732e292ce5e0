package com.soldanix.bussinesscloud.network.api;

import com.soldanix.bussinesscloud.model.data.entity.NegotiationBody;
import com.soldanix.bussinesscloud.model.data.entity.SendBusinessBody;
import com.soldanix.bussinesscloud.model.data.entity.SendBusinessImageBean;
import com.soldanix.bussinesscloud.network.call.ApiResponse;
import com.soldanix.bussinesscloud.network.call.HttpCall;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 商机
 */
public interface ChanceApi {

    /**
     * 用户：上传商机图片
     */
    @POST("chance/upload")
    @Multipart
    HttpCall<ApiResponse<SendBusinessImageBean>> uploadImages(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> parts);

    /**
     * 用户：发布商机
     */
    @POST("chance/publish")
    HttpCall<ApiResponse> publish(@Body SendBusinessBody sendBusinessBody);


    /**
     * 商机洽谈
     */
    @POST("chance/negotiation")
    HttpCall<ApiResponse> negotiate(@Body NegotiationBody negotiationBody);


}
