/*
 * Requests HomeDataBean from HomeApi.getHomeData through the shared RetrofitClient, binds the call
 * to this model and enqueues it, so getHomeData returns at once and the outcome reaches the
 * caller's ResultCallback later. The data on success, or the code, message and throwable on error,
 * are passed on unchanged.
 */
package com.soldanix.bussinesscloud.model;

import com.soldanix.bussinesscloud.model.base.BaseModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.HomeDataBean;
import com.soldanix.bussinesscloud.network.RetrofitClient;
import com.soldanix.bussinesscloud.network.api.HomeApi;
import com.soldanix.bussinesscloud.network.call.ResponseCallback;

/**
 * 首页数据模型
 */
public class HomeModel extends BaseModel {

    /**
     * The model keeps no copy of the home data, so each call makes a fresh request.
     */
    public void getHomeData(final ResultCallback<HomeDataBean> call) {
        RetrofitClient.INSTANCE
                .create(HomeApi.class)
                .getHomeData()
                .bindTo(this)
                .enqueue(new ResponseCallback<HomeDataBean>() {
                    @Override
                    public void onSuccess(HomeDataBean data) {
                        call.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String msg, Throwable throwable) {
                        call.onError(code, msg, throwable);
                    }

                });
    }
}
