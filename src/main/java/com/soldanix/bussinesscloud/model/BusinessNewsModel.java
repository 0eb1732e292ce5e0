/*
 * Fetches business and news data: a detail by id, a member's list, a search, and the stickTop
 * list. Each method creates a BusinessApi call from RetrofitClient.INSTANCE, binds it to this
 * model and enqueues it. It then forwards the success data, or the error code, message and
 * throwable, to the caller's ResultCallback unchanged. The two detail methods share one endpoint
 * and one bean type, and the three list methods all deliver BusinessAndNewsListBean.
 */
package com.soldanix.bussinesscloud.model;

import com.soldanix.bussinesscloud.model.base.BaseModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.BusinessAndNewsListBean;
import com.soldanix.bussinesscloud.model.data.entity.BusinessDetailBean;
import com.soldanix.bussinesscloud.model.data.entity.SearchBusinessOrNewsBody;
import com.soldanix.bussinesscloud.network.RetrofitClient;
import com.soldanix.bussinesscloud.network.api.BusinessApi;
import com.soldanix.bussinesscloud.network.call.ResponseCallback;

public class BusinessNewsModel extends BaseModel {

    /**
     * Sends the id with a fixed second argument of 1. getNewsDetail sends 2 to the same endpoint,
     * and both deliver a BusinessDetailBean.
     */
    public void getBusinessDetail(int id, ResultCallback<BusinessDetailBean> callback) {
        RetrofitClient.INSTANCE.create(BusinessApi.class)
                .getBusinessDetail(id, 1)
                .bindTo(this)
                .enqueue(new ResponseCallback<BusinessDetailBean>() {
                    @Override
                    public void onSuccess(BusinessDetailBean data) {
                        // The callback must not be null; each handler in this class calls it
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
     * That constant is the only difference from getBusinessDetail, so choosing the method is what
     * chooses the second argument.
     */
    public void getNewsDetail(int id, ResultCallback<BusinessDetailBean> callback) {
        RetrofitClient.INSTANCE.create(BusinessApi.class)
                .getBusinessDetail(id, 2)
                .bindTo(this)
                .enqueue(new ResponseCallback<BusinessDetailBean>() {
                    @Override
                    public void onSuccess(BusinessDetailBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }

    public void getBusinessList(int chanceType,
                                int rows,
                                int curMemberId,
                                int trType,
                                int page,
                                ResultCallback<BusinessAndNewsListBean> callback) {
        // The API takes its arguments in a different order from this method: chanceType,
        // curMemberId, trType, page, rows. All five are ints, so a swapped argument still
        // compiles. Keep this mapping when adding or reordering parameters.
        RetrofitClient.INSTANCE.create(BusinessApi.class)
                .listMyBusinesses(chanceType, curMemberId, trType, page, rows)
                .bindTo(this)
                .enqueue(new ResponseCallback<BusinessAndNewsListBean>() {
                    @Override
                    public void onSuccess(BusinessAndNewsListBean data) {
                        // Data is relayed as received, with no paging or merging; loading further
                        // pages means calling again with another page value.
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }

    /**
     * The body is sent exactly as the caller built it. The result type matches getBusinessList, so
     * one list handler can serve both.
     */
    public void searchBusinessOrNews(SearchBusinessOrNewsBody body,
                                     ResultCallback<BusinessAndNewsListBean> callback) {
        RetrofitClient.INSTANCE.create(BusinessApi.class)
                .searchBusinessOrNews(body)
                .bindTo(this)
                .enqueue(new ResponseCallback<BusinessAndNewsListBean>() {
                    @Override
                    public void onSuccess(BusinessAndNewsListBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }

    /**
     * Delivers the same BusinessAndNewsListBean type as getBusinessList and searchBusinessOrNews,
     * but the data comes from the stickTop request.
     */
    public void getBusinessNews(int trType,
                                 int cocId,
                                 ResultCallback<BusinessAndNewsListBean> callback) {
        // trType and cocId are forwarded to stickTop unchanged and unchecked.
        RetrofitClient.INSTANCE.create(BusinessApi.class)
                .stickTop(trType, cocId)
                .bindTo(this)
                .enqueue(new ResponseCallback<BusinessAndNewsListBean>() {
                    @Override
                    public void onSuccess(BusinessAndNewsListBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }

}
