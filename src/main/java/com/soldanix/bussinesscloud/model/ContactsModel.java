/*
 * Sends the member and contact queries: contact info by id, new members by id, member info by
 * memberId, and member lists for the user's coc or a given one. Each method creates a ContactsApi
 * call from RetrofitClient.INSTANCE, binds it to this model and enqueues it. It then forwards the
 * success data, or the error code, message and throwable, to the caller's ResultCallback
 * unchanged.
 */
package com.soldanix.bussinesscloud.model;

import com.soldanix.bussinesscloud.model.base.BaseModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.ContactsInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoByIdBean;
import com.soldanix.bussinesscloud.model.data.entity.MyCOCContactBean;
import com.soldanix.bussinesscloud.model.data.entity.NewMemberListBean;
import com.soldanix.bussinesscloud.network.RetrofitClient;
import com.soldanix.bussinesscloud.network.api.ContactsApi;
import com.soldanix.bussinesscloud.network.call.ResponseCallback;

import java.util.List;

public class ContactsModel extends BaseModel {


    /**
     * The id goes to listContacts, yet the result is a single ContactsInfoBean rather than a list.
     */
    public void getContactInfo(int id, ResultCallback<ContactsInfoBean> callback) {
        RetrofitClient.INSTANCE.create(ContactsApi.class)
                .listContacts(id)
                .bindTo(this)
                .enqueue(new ResponseCallback<ContactsInfoBean>() {
                    @Override
                    public void onSuccess(ContactsInfoBean data) {
                        // The callback must not be null; every handler here calls it without a
                        // check.
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }

    /**
     * The id is forwarded without any check, and the result arrives as one NewMemberListBean.
     */
    public void getNewMembers(int id, ResultCallback<NewMemberListBean> callback) {
        RetrofitClient.INSTANCE.create(ContactsApi.class)
                .listNewMembers(id)
                .bindTo(this)
                .enqueue(new ResponseCallback<NewMemberListBean>() {
                    @Override
                    public void onSuccess(NewMemberListBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }

    /**
     * Forwards memberId unchanged and relays a MemberInfoByIdBean.
     */
    public void getMemberInfo(int memberId, ResultCallback<MemberInfoByIdBean> callback) {
        RetrofitClient.INSTANCE.create(ContactsApi.class)
                .getMemberInfo(memberId)
                .bindTo(this)
                .enqueue(new ResponseCallback<MemberInfoByIdBean>() {
                    @Override
                    public void onSuccess(MemberInfoByIdBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }

    /**
     * Takes no id and calls listAllMembers, while getCocContacts asks for one coc's members. Both
     * deliver List<MyCOCContactBean>, so one handler can serve both.
     */
    public void getMyCocContacts(ResultCallback<List<MyCOCContactBean>> callback) {
        RetrofitClient.INSTANCE.create(ContactsApi.class).listAllMembers()
                .bindTo(this)
                .enqueue(new ResponseCallback<List<MyCOCContactBean>>() {
                    @Override
                    public void onSuccess(List<MyCOCContactBean> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }

    /**
     * The error handler only renames its parameters; the values it relays are the same as in the
     * other methods.
     */
    public void getCocContacts(int cocId, ResultCallback<List<MyCOCContactBean>> callback) {
        RetrofitClient.INSTANCE.create(ContactsApi.class)
                .listCocMembers(cocId)
                .bindTo(this)
                .enqueue(new ResponseCallback<List<MyCOCContactBean>>() {
                    @Override
                    public void onSuccess(List<MyCOCContactBean> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String errorCode, String msg, Throwable throwable) {
                        callback.onError(errorCode, msg, throwable);
                    }
                });
    }

}
