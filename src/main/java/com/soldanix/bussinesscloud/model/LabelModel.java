/*
 * Fetches reference data: four label lists, city data, a city version check, and the app version
 * check. Each method creates a LabelApi call from RetrofitClient.INSTANCE, binds it to this model
 * and enqueues it. It then passes the success data, or the error code, message and throwable, to
 * the caller's ResultCallback unchanged. Only checkCityVersion and getVersion send a value; every
 * other request takes no arguments.
 */
package com.soldanix.bussinesscloud.model;

import com.soldanix.bussinesscloud.global.utils.AppUtils;
import com.soldanix.bussinesscloud.model.base.BaseModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.CityVersionBean;
import com.soldanix.bussinesscloud.model.data.entity.LabelBean;
import com.soldanix.bussinesscloud.model.data.entity.VersionBean;
import com.soldanix.bussinesscloud.network.RetrofitClient;
import com.soldanix.bussinesscloud.network.api.LabelApi;
import com.soldanix.bussinesscloud.network.call.ResponseCallback;

import java.util.List;

public class LabelModel extends BaseModel {


    /**
     * getIndustryLabels, getPositionCompanyLabels, getCooperationLabels and getPositionLabels all
     * yield List<LabelBean>, but each comes from a different request. Their results are not
     * interchangeable, although the types match.
     */
    public void getIndustryLabels(ResultCallback<List<LabelBean>> callback) {
        RetrofitClient.INSTANCE.create(LabelApi.class)
                .listIndustryLabels()
                .bindTo(this)
                .enqueue(new ResponseCallback<List<LabelBean>>() {
                    @Override
                    public void onSuccess(List<LabelBean> data) {
                        // The callback must not be null; every handler in this class calls it
                        // without a check when the response arrives.
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }

    /**
     * Takes no version argument and does not call checkCityVersion first. Any decision about
     * whether to fetch belongs to the caller.
     */
    public void getCityData(ResultCallback<CityVersionBean> callback) {
        RetrofitClient.INSTANCE.create(LabelApi.class)
                .getCityData()
                .bindTo(this)
                .enqueue(new ResponseCallback<CityVersionBean>() {
                    @Override
                    public void onSuccess(CityVersionBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }

    /**
     * The version string is forwarded unchanged, and the Boolean answer is relayed as received, so
     * the caller may get null if the response data is null.
     */
    public void checkCityVersion(String  cityVersion, ResultCallback<Boolean> callback){
        RetrofitClient.INSTANCE.create(LabelApi.class)
                .checkCityVersion(cityVersion)
                .bindTo(this)
                .enqueue(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }

    /**
     * Comes from listPositionCompanyLabels, which is a different request from getPositionLabels
     * despite the similar name and the same result type.
     */
    public void getPositionCompanyLabels(ResultCallback<List<LabelBean>> callback) {
        RetrofitClient.INSTANCE.create(LabelApi.class)
                .listPositionCompanyLabels()
                .bindTo(this)
                .enqueue(new ResponseCallback<List<LabelBean>>() {
                    @Override
                    public void onSuccess(List<LabelBean> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }

    /**
     * Comes from listCooperationLabels.
     */
    public void getCooperationLabels(ResultCallback<List<LabelBean>> callback) {
        RetrofitClient.INSTANCE.create(LabelApi.class).listCooperationLabels()
                .bindTo(this)
                .enqueue(new ResponseCallback<List<LabelBean>>() {
                    @Override
                    public void onSuccess(List<LabelBean> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }

    /**
     * Comes from listPositionLabels; see getPositionCompanyLabels for the similarly named request.
     */
    public void getPositionLabels(ResultCallback<List<LabelBean>> callback) {
        RetrofitClient.INSTANCE.create(LabelApi.class)
                .listPositionLabels()
                .bindTo(this)
                .enqueue(new ResponseCallback<List<LabelBean>>() {
                    @Override
                    public void onSuccess(List<LabelBean> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }

    /**
     * The two leading arguments are constant 1s on every call; only the app version read from
     * AppUtils.getAppVersion() varies.
     */
    public void getVersion(ResultCallback<VersionBean> callback) {
        RetrofitClient.INSTANCE.create(LabelApi.class)
                .checkVersion(1, 1, AppUtils.getAppVersion())
                .bindTo(this)
                .enqueue(new ResponseCallback<VersionBean>() {
                    @Override
                    public void onSuccess(VersionBean data) {
                        // The VersionBean is passed through as received.
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }

}
