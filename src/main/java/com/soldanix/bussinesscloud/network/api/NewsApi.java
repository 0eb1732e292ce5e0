/*
 * Declares the Retrofit calls for news logs: unread counts per category, a paged list for one news
 * type, a single detail, and marking one item as read. Every parameter travels as an int form
 * field, and the unread-count call posts nothing.
 */
package com.soldanix.bussinesscloud.network.api;

import com.soldanix.bussinesscloud.model.data.entity.NewsCountBean;
import com.soldanix.bussinesscloud.model.data.entity.NewsLogBean;
import com.soldanix.bussinesscloud.network.call.ApiResponse;
import com.soldanix.bussinesscloud.network.call.HttpCall;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getNewsLogDetail and setNewsRead both identify an item by newsLogId together with newsType, so a
 * caller must pass the type as well as the id. listNewsLogs pages its results with page and rows.
 */
public interface NewsApi {
    /**
     * 获取各类别未读数量
     */
    @POST("news/notReadNewsCountList")
    HttpCall<ApiResponse<List<NewsCountBean>>> listNotReadNewsCounts();

    /**
     * 获取新闻日志列表
     * @param newsType 新闻类型
     * @param page 分页页码
     * @param rows 每页行数
     */
    @FormUrlEncoded
    @POST("news/newsLogList")
    HttpCall<ApiResponse<List<NewsLogBean>>> listNewsLogs(@Field("newsType") int newsType, @Field("page") int page, @Field("rows") int rows);

    /**
     * 获取新闻日志详情
     * @param newsLogId 新闻id
     * @param newsType 新闻类型
     */
    @FormUrlEncoded
    @POST("news/newsLogDetail")
    HttpCall<ApiResponse<NewsLogBean>> getNewsLogDetail(@Field("newsLogId") int newsLogId, @Field("newsType") int newsType);


    /**
     * 置新闻为已读
     * @param newsType 新闻类型
     * @param newsLogId 新闻id
     */
    @FormUrlEncoded
    @POST("news/setNewsIsRead")
    HttpCall<ApiResponse> setNewsRead(@Field("newsLogId") int newsLogId, @Field("newsType") int newsType);
}
