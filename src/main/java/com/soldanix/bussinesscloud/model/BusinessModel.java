/*
 * Sends the requests for publishing a business item: an image upload, the item itself, and a
 * negotiation. Each method creates a ChanceApi call from RetrofitClient.INSTANCE, binds it to this
 * model with bindTo and enqueues it. uploadImages and submitBusiness relay the outcome to the
 * caller's ResultCallback; submitNegotiation reports nothing back.
 */
package com.soldanix.bussinesscloud.model;

import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.model.base.BaseModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.NegotiationBody;
import com.soldanix.bussinesscloud.model.data.entity.SendBusinessBody;
import com.soldanix.bussinesscloud.model.data.entity.SendBusinessImageBean;
import com.soldanix.bussinesscloud.network.RetrofitClient;
import com.soldanix.bussinesscloud.network.api.ChanceApi;
import com.soldanix.bussinesscloud.network.call.ResponseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BusinessModel extends BaseModel {


    /**
     * memberId and token come from UserManager and are sent as text parts with no media type,
     * alongside the image parts. The callback must not be null, because both handlers call it
     * without a check.
     */
    public void uploadImages(List<MultipartBody.Part> images, ResultCallback<SendBusinessImageBean> callback) {
        Map<String,RequestBody> map = new HashMap<>();
        map.put("memberId",RequestBody.create(null, String.valueOf(UserManager.getMemberId())));
        map.put("token",RequestBody.create(null, UserManager.getToken()));
        // Success data and error code, message and throwable are passed to the caller's callback
        // unchanged.
        RetrofitClient.INSTANCE
                .create(ChanceApi.class)
                .uploadImages(map,images)
                .bindTo(this)
                .enqueue(new ResponseCallback<SendBusinessImageBean>() {

                    @Override
                    public void onSuccess(SendBusinessImageBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }

    /**
     * Takes a raw ResultCallback, so the caller receives the response data as an untyped Object.
     */
    public void submitBusiness(SendBusinessBody body, ResultCallback callback) {
        RetrofitClient.INSTANCE
                .create(ChanceApi.class)
                .publish(body)
                .bindTo(this)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }

    /**
     * Takes no callback, and both handlers below are empty, so the caller learns neither the
     * success nor the failure of this request.
     */
    public void submitNegotiation(NegotiationBody body) {
        RetrofitClient.INSTANCE.create(ChanceApi.class)
                .negotiate(body)
                .bindTo(this)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onError(String code,
                                        String message,
                                        Throwable throwable) {

                    }
                });
    }
}
