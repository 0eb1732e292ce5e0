/*
 * Declares the Retrofit calls for the member: sending an SMS or voice code, logging in with mobile
 * and code, reading detail or full detail, saving profile fields and name, uploading a photo,
 * changing the push device id, refreshing the token and logging out. Login and both detail calls
 * return a MemberInfoBean, and the rest return an untyped ApiResponse.
 */
package com.soldanix.bussinesscloud.network.api;

import com.soldanix.bussinesscloud.model.data.entity.MemberInfoBean;
import com.soldanix.bussinesscloud.network.call.ApiResponse;
import com.soldanix.bussinesscloud.network.call.HttpCall;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * loginApp maps the deviceId parameter to the form field deviceNo, next to a separate
 * deviceNoPush. saveMemberInfo sends every map entry as a form field, and Retrofit throws on a
 * null map, key or value. uploadPhoto is multipart: memberId and token are named parts converted
 * by the configured converter, and file is a prebuilt MultipartBody.Part sent as it is.
 */
public interface MemberApi {
    /**
     * 用户App登陆
     */
    @FormUrlEncoded
    @POST("member/login/app")
    HttpCall<ApiResponse<MemberInfoBean>> loginApp(@Field("code") String code, @Field("mobile") String mobile,
                                                   @Field("deviceNo") String deviceId, @Field("deviceNoPush") String deviceNoPush,
                                                   @Field("deviceType") int deviceType);


    /**
     * 获取我的详情
     */
    @POST("member/info/detail")
    HttpCall<ApiResponse<MemberInfoBean>> getMemberInfoDetail();


    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("sms/dentifycode/send")
    HttpCall<ApiResponse> sendVerificationCode(@Field("isVoice") int isVoice, @Field("mobile") String mobile);

    /**
     * 保存成员信息
     */
    @FormUrlEncoded
    @POST("member/info/save")
    HttpCall<ApiResponse> saveMemberInfo(@FieldMap Map<String, String> map);

    /**
     * 保存姓名
     */
    @FormUrlEncoded
    @POST("member/info/saveMemberName")
    HttpCall<ApiResponse> saveMemberName(@Field("memberName") String memberName);

    /**
     * 头像上传
     */
    @Multipart
    @POST("member/upload/photo")
    HttpCall<ApiResponse> uploadPhoto(@Part("memberId") int memberId, @Part("token") String token, @Part MultipartBody.Part file);


    /**
     * 退出应用
     */
    @POST("token/home/logout")
    HttpCall<ApiResponse> logout();

    /**
     * 修改deviceNoPush
     */
    @FormUrlEncoded
    @POST("member/info/modify/device")
    HttpCall<ApiResponse> modifyDevice(@Field("deviceNoPush") String deviceNoPush);


    /**
     * 获取我的全部详情
     */
    @POST("member/info/detailAll")
    HttpCall<ApiResponse<MemberInfoBean>> getMemberInfoDetailAll();

    /**
     * 重新获取token
     */
    @POST("token/home/refresh")
    HttpCall<ApiResponse> refreshToken();
}
