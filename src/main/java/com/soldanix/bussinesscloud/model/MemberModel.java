/*
 * Wraps the member requests of MemberApi: each method builds a Retrofit call from the shared
 * RetrofitClient, binds it to this model with bindTo(this) and enqueues it, so the method returns
 * before any answer arrives. Most methods pass the ResponseCallback outcome unchanged to the
 * caller's ResultCallback, while updateDeviceToken and refreshToken take no callback and discard
 * both outcomes. Some values come from outside the arguments: login reads a stored value through
 * COCApplication, and uploadFile reads the member id and token from UserManager at the moment of
 * the call.
 */
package com.soldanix.bussinesscloud.model;

import com.soldanix.bussinesscloud.application.COCApplication;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.global.utils.Utils;
import com.soldanix.bussinesscloud.model.base.BaseModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoBean;
import com.soldanix.bussinesscloud.network.RetrofitClient;
import com.soldanix.bussinesscloud.network.api.MemberApi;
import com.soldanix.bussinesscloud.network.call.ResponseCallback;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 成员数据模型获取
 */
public class MemberModel extends BaseModel {

    /**
     * 获取用户信息
     *
     * @param code
     * @param mobile
     * @param pushToken
     * @param callback
     */
    public void login(String code, String mobile, String pushToken, final ResultCallback<MemberInfoBean> callback) {
        // Logs in through loginApp. The stored value is read fresh on every call, through the
        // application context. The trailing 1 is sent as given.
        RetrofitClient.INSTANCE
                .create(MemberApi.class)
                .loginApp(code, mobile, COCApplication.getStoredValue(Utils.getApp()), pushToken, 1)
                .bindTo(this)
                .enqueue(new ResponseCallback<MemberInfoBean>() {
                    // Hands the MemberInfoBean straight to the caller; this model keeps no copy of
                    // the logged-in member.
                    @Override
                    public void onSuccess(MemberInfoBean data) {
                        callback.onSuccess(data);
                    }

                    // The code, message and throwable go to the caller exactly as ResponseCallback
                    // gave them, so reporting the failure is left to the caller.
                    @Override
                    public void onError(String code, String msg, Throwable throwable) {
                        callback.onError(code, msg, throwable);
                    }

                });
    }

    /**
     * Sends account to sendVerificationCode with the first argument fixed at 0; the callback is
     * untyped, so success data arrives as a plain Object.
     */
    public void sendVerificationCode(String account, final ResultCallback callback) {
        RetrofitClient.INSTANCE
                .create(MemberApi.class)
                .sendVerificationCode(0, account)
                .bindTo(this)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String msg, Throwable throwable) {
                        callback.onError(code, msg, throwable);
                    }

                });
    }

    /**
     * Uploads the file at path as one multipart part, together with the current member id and
     * token.
     */
    public void uploadFile(String path, final ResultCallback callback) {
        // Example: path /storage/photos/a.jpg gives the file name a.jpg used for the part below.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        // The part is sent under the form field name file.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        //上传文件操作
        RetrofitClient.INSTANCE
                .create(MemberApi.class)
                .uploadPhoto(UserManager.getMemberId(),
                        UserManager.getToken(),
                        part)
                .bindTo(this)
                .enqueue(new ResponseCallback() {
                    // Whatever uploadPhoto returns is passed on untyped as an Object.
                    @Override
                    public void onSuccess(Object data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String msg, Throwable throwable) {
                        callback.onError(code, msg, throwable);
                    }

                });
    }

    /**
     * 获取当前用户实例
     *
     * @param call
     */
    public void getCurrentMember(final ResultCallback<MemberInfoBean> call) {
        // Loads the member through getMemberInfoDetail. getMemberDetailAll below uses
        // getMemberInfoDetailAll instead, and both deliver a MemberInfoBean.
        RetrofitClient.INSTANCE
                .create(MemberApi.class)
                .getMemberInfoDetail()
                .bindTo(this)
                .enqueue(new ResponseCallback<MemberInfoBean>() {
                    @Override
                    public void onSuccess(MemberInfoBean data) {
                        call.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String msg, Throwable throwable) {
                        call.onError(code, msg, throwable);
                    }

                });
    }

    /**
     * 获取用户详情
     */
    public void getMemberDetailAll(final ResultCallback<MemberInfoBean> call) {
        // The result is relayed as is; which fields of the MemberInfoBean are filled depends on
        // what getMemberInfoDetailAll returns, not on this method.
        RetrofitClient.INSTANCE
                .create(MemberApi.class)
                .getMemberInfoDetailAll()
                .bindTo(this)
                .enqueue(new ResponseCallback<MemberInfoBean>() {
                    @Override
                    public void onSuccess(MemberInfoBean data) {
                        call.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String msg, Throwable throwable) {
                        call.onError(code, msg, throwable);
                    }

                });
    }

    /**
     * 设置用户详情
     *
     * @param params
     * @param call
     */
    public void updateMember(Map<String, String> params, final ResultCallback call) {
        // params goes to saveMemberInfo unchanged, so its keys and values must already be in the
        // form the API expects; an empty map is sent as it is.
        RetrofitClient.INSTANCE
                .create(MemberApi.class)
                .saveMemberInfo(params)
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
     * 用户登出
     *
     * @param call
     */
    public void logout(final ResultCallback call) {
        // Only the remote logout is requested; this method does not touch UserManager or any other
        // local state.
        RetrofitClient.INSTANCE
                .create(MemberApi.class)
                .logout()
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
     * 更新用户信息
     */
    public void saveMemberName(String nickname, final ResultCallback call) {
        // Sends just the nickname to saveMemberName; unlike updateMember it takes no map of
        // fields.
        RetrofitClient.INSTANCE
                .create(MemberApi.class)
                .saveMemberName(nickname)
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
     * 更新用户Token
     *
     * @param deviceToken
     */
    public void updateDeviceToken(String deviceToken) {
        // The device token is sent, but neither success nor error is passed on, so the caller
        // cannot learn whether it was stored.
        RetrofitClient.INSTANCE
                .create(MemberApi.class)
                .modifyDevice(deviceToken)
                .bindTo(this)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    // Errors are dropped as well, so a failed update leaves nothing for the caller
                    // to react to.
                    @Override
                    public void onError(String code, String msg, Throwable throwable) {

                    }

                });
    }

    /**
     * 重置用户Token
     */
    public void refreshToken() {
        // Requests refreshToken with no arguments; any data in the answer is discarded by the
        // empty onSuccess below, so nothing here stores a new token.
        RetrofitClient.INSTANCE
                .create(MemberApi.class)
                .refreshToken()
                .bindTo(this)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onError(String code, String msg, Throwable throwable) {

                    }

                });
    }
}
