/*
 * Sends the coc requests: queries for all entries, the user's own list, history pages and details,
 * plus the follow, cancel-follow, apply and check actions. Each method creates a CocApi call from
 * RetrofitClient.INSTANCE, binds it to this model and enqueues it. The outcome, success data or
 * error code, message and throwable, is forwarded to the caller's ResultCallback. Typed methods
 * deliver CocInfoBean or a list of it, while the action methods use a raw callback and deliver an
 * untyped Object. getCocDetail is the only method that changes its input before sending.
 */
package com.soldanix.bussinesscloud.model;

import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.model.base.BaseModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.QueryCocAllBody;
import com.soldanix.bussinesscloud.network.RetrofitClient;
import com.soldanix.bussinesscloud.network.api.CocApi;
import com.soldanix.bussinesscloud.network.call.ResponseCallback;

import java.util.List;

public class CocModel extends BaseModel {


    /**
     * The callback must not be null; both handlers call it without a check when the response
     * arrives.
     */
    public void queryCocAll(QueryCocAllBody body, ResultCallback<List<CocInfoBean>> callback) {
        RetrofitClient.INSTANCE
                .create(CocApi.class)
                .queryAllCoc(body)
                .bindTo(this)
                .enqueue(new ResponseCallback<List<CocInfoBean>>() {
                    @Override
                    public void onSuccess(List<CocInfoBean> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }

    /**
     * Asks for the same list of all chambers as queryCocAll, with the same body and result types.
     */
    public void queryCocAllByBody(QueryCocAllBody body, ResultCallback<List<CocInfoBean>> callback) {
        RetrofitClient.INSTANCE.create(CocApi.class)
                .queryAllCoc(body)
                .bindTo(this)
                .enqueue(new ResponseCallback<List<CocInfoBean>>() {
                    @Override
                    public void onSuccess(List<CocInfoBean> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }
    /**
     * Raw callback, so the response arrives as an untyped Object. cancelFollowCoc and applyCoc below
     * follow the same pattern.
     */
    public void followCoc(Integer id, ResultCallback callback) {
        RetrofitClient.INSTANCE
                .create(CocApi.class)
                .followCoc(id)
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
   * Same shape as followCoc: an Integer id is sent unchanged, and the result comes back untyped.
   */
  public void cancelFollowCoc(Integer id, ResultCallback callback) {
        RetrofitClient.INSTANCE
                .create(CocApi.class)
                .cancelFollowCoc(id)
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
    * Same shape as followCoc and cancelFollowCoc, with the id sent to applyCoc instead.
    */
   public void applyCoc(Integer id, ResultCallback callback) {
        RetrofitClient.INSTANCE
                .create(CocApi.class)
                .applyCoc(id)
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
     * The call takes no arguments from the caller; the single CocInfoBean is relayed as received.
     */
    public void getLastUsedCoc(ResultCallback<CocInfoBean> callback) {
        RetrofitClient.INSTANCE
                .create(CocApi.class)
                .getLastUsedCoc()
                .bindTo(this)
                .enqueue(new ResponseCallback<CocInfoBean>() {
                    @Override
                    public void onSuccess(CocInfoBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }

    /**
     * Calls queryMyCoc with no arguments, so the caller cannot narrow the list. The result is the
     * same List<CocInfoBean> type that queryCocAll delivers.
     */
    public void getCocList(ResultCallback<List<CocInfoBean>> callback) {
        RetrofitClient.INSTANCE
                .create(CocApi.class)
                .queryMyCoc()
                .bindTo(this)
                .enqueue(new ResponseCallback<List<CocInfoBean>>() {
                    @Override
                    public void onSuccess(List<CocInfoBean> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }

    /**
     * Takes a primitive int id, unlike the Integer taken by followCoc, and returns untyped data
     * through a raw callback.
     */
    public void checkCoc(int cocId, ResultCallback callback) {
        RetrofitClient.INSTANCE
                .create(CocApi.class)
                .checkCoc(cocId)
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
     * A cocId of zero or less is replaced by UserManager.getCocId(). Passing 0 or -1 sends the
     * stored id; passing 7 sends 7. The stored value is sent as is, without a second check.
     */
    public void getCocDetail(int cocId, ResultCallback<CocInfoBean> callback) {
        if (cocId <= 0) {
            cocId = UserManager.getCocId();
        }
        // The detail is requested through queryMyCocPage with the id chosen above.
        RetrofitClient.INSTANCE
                .create(CocApi.class)
                .queryMyCocPage(cocId)
                .bindTo(this)
                .enqueue(new ResponseCallback<CocInfoBean>() {
                    @Override
                    public void onSuccess(CocInfoBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }

    /**
     * pageNumber and size go to listCocHistory in the same order, sent as given with no range
     * check.
     */
    public void getCocPage(int pageNumber, int size, ResultCallback<List<CocInfoBean>> callback) {
        RetrofitClient.INSTANCE
                .create(CocApi.class)
                .listCocHistory(pageNumber, size)
                .bindTo(this)
                .enqueue(new ResponseCallback<List<CocInfoBean>>() {
                    @Override
                    public void onSuccess(List<CocInfoBean> cocBeans) {
                        callback.onSuccess(cocBeans);
                    }

                    @Override
                    public void onError(String code,
                                        String message,
                                        Throwable throwable) {
                        callback.onError(code, message, throwable);
                    }
                });
    }
}
