/*
 * Relays four NewsApi requests to the caller: a paged list of news logs, the unread counts,
 * marking one log read, and loading one log's detail. Each method creates its call from the shared
 * RetrofitClient, binds it to this model and enqueues it, then passes onSuccess data and the
 * onError code, message and throwable unchanged to the given ResultCallback. Lists arrive as
 * List<NewsLogBean> or List<NewsCountBean> exactly as received, with no filtering or sorting here.
 */
package com.soldanix.bussinesscloud.model;

import com.soldanix.bussinesscloud.model.base.BaseModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.NewsCountBean;
import com.soldanix.bussinesscloud.model.data.entity.NewsLogBean;
import com.soldanix.bussinesscloud.network.RetrofitClient;
import com.soldanix.bussinesscloud.network.api.NewsApi;
import com.soldanix.bussinesscloud.network.call.ResponseCallback;

import java.util.List;

/**
 * 消息流数据模型
 */
public class NewsModel extends BaseModel {

    /**
     * newsType, page and rows are passed unchanged, so paging is left entirely to the server.
     */
    public void getNewsLogs(int newsType, int page, int rows, final ResultCallback<List<NewsLogBean>> call) {
        // Example: newsType 1, page 2 and rows 20 are sent as listNewsLogs(1, 2, 20).
        RetrofitClient.INSTANCE
                .create(NewsApi.class)
                .listNewsLogs(newsType, page, rows)
                .bindTo(this)
                .enqueue(new ResponseCallback<List<NewsLogBean>>() {
                    @Override
                    public void onSuccess(List<NewsLogBean> data) {
                        // The list is forwarded without copying or checking, so an empty or null
                        // list reaches the caller as it is.
                        call.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String msg, Throwable throwable) {
                        call.onError(code, msg, throwable);
                    }

                });
    }

    /**
     * Requests listNotReadNewsCounts with no arguments and returns its result as a list of
     * NewsCountBean.
     */
    public void getNewsCounts(final ResultCallback<List<NewsCountBean>> call) {
        RetrofitClient.INSTANCE
                .create(NewsApi.class)
                .listNotReadNewsCounts()
                .bindTo(this)
                .enqueue(new ResponseCallback<List<NewsCountBean>>() {
                    @Override
                    public void onSuccess(List<NewsCountBean> data) {
                        call.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String msg, Throwable throwable) {
                        call.onError(code, msg, throwable);
                    }

                });
    }

    /**
     * Takes (newsLogId, newsType), in the same order as getNewsLog.
     */
    public void markNewsRead(int newsLogId, int newsType, final ResultCallback call) {
        // The callback is untyped, so success carries whatever setNewsRead returns as an Object.
        RetrofitClient.INSTANCE
                .create(NewsApi.class)
                .setNewsRead(newsLogId, newsType)
                .bindTo(this)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        call.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String msg, Throwable throwable) {
                        call.onError(code, msg, throwable);
                    }

                });
    }


    /**
     * Takes (newsLogId, newsType) and sends them to getNewsLogDetail in that same order.
     */
    public void getNewsLog(int newsLogId, int newsType, final ResultCallback<NewsLogBean> call) {
        // Example: getNewsLog(15, 2, cb) calls getNewsLogDetail(15, 2); both parameters are int,
        // so passing them swapped would still compile.
        RetrofitClient.INSTANCE
                .create(NewsApi.class)
                .getNewsLogDetail(newsLogId, newsType)
                .bindTo(this)
                .enqueue(new ResponseCallback<NewsLogBean>() {
                    @Override
                    public void onSuccess(NewsLogBean data) {
                        call.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String msg, Throwable throwable) {
                        call.onError(code, msg, throwable);
                    }

                });
    }
}
