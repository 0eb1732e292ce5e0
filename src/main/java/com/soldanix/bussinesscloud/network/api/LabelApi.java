/*
 * Declares the Retrofit calls for reference data: four label lists (industry, company position,
 * cooperation, position), an app version check and the city configuration. checkCityVersion
 * answers with a Boolean for a given city version string, and getCityData returns the full region
 * data.
 */
package com.soldanix.bussinesscloud.network.api;

import com.soldanix.bussinesscloud.model.data.entity.CityVersionBean;
import com.soldanix.bussinesscloud.model.data.entity.LabelBean;
import com.soldanix.bussinesscloud.model.data.entity.VersionBean;
import com.soldanix.bussinesscloud.network.call.ApiResponse;
import com.soldanix.bussinesscloud.network.call.HttpCall;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The four label methods and getCityData post no body. checkVersion sends platform, terminal and v
 * as int form fields, and checkCityVersion sends cityVersion as a string field, which Retrofit
 * leaves out when it is null.
 */
public interface LabelApi {

    /**
     * 用户：获取行业标签
     */
    @POST("label/industry")
    HttpCall<ApiResponse<List<LabelBean>>> listIndustryLabels();

    /**
     * 用户：获取公司职位标签
     */
    @POST("label/positionCompany")
    HttpCall<ApiResponse<List<LabelBean>>> listPositionCompanyLabels();

    /**
     * 用户：获取合作标签
     */
    @POST("label/cooperation")
    HttpCall<ApiResponse<List<LabelBean>>> listCooperationLabels();

    /**
     * 用户：获取职位标签
     */
    @POST("label/position")
    HttpCall<ApiResponse<List<LabelBean>>> listPositionLabels();

    /**
     * 用户：检测是否有新版本
     */
    @FormUrlEncoded
    @POST("ver/check")
    HttpCall<ApiResponse<VersionBean>> checkVersion(@Field("platform") int platform, @Field("terminal") int terminal, @Field("v") int v);

    /**
     * 用户：查询城市配置版本号，判断是否有变化
     */
    @FormUrlEncoded
    @POST("city/version")
    HttpCall<ApiResponse<Boolean>> checkCityVersion(@Field("cityVersion") String cityVersion);

    /**
     * 用户：获取地址区域数据
     */
    @POST("city/data")
    HttpCall<ApiResponse<CityVersionBean>> getCityData();
}
