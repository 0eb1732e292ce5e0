/*
 * Loads one news detail through BusinessNewsModel and forwards it to the view. Loading is switched
 * on before the request and off in both outcomes, always before the detail or error reaches the
 * view. detachView disposes the model.
 */
package com.soldanix.bussinesscloud.ui.news_detial;

import com.soldanix.bussinesscloud.model.BusinessNewsModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.BusinessDetailBean;

/**
 * 资讯详情presenter：tr/detail（trType 2）
 */
public class NewsDetialPresenterImpl implements NewsDetialContract.Presenter {

    private NewsDetialContract.NewsDetailView view;
    private BusinessNewsModel model;

    public NewsDetialPresenterImpl(NewsDetialContract.NewsDetailView view) {
        this.view = view;
        model = new BusinessNewsModel();
    }

    @Override
    public void loadDetail(int trId) {
        view.showLoading(true);
        // Each call starts a new request; an earlier one still in flight is not cancelled here.
        model.getNewsDetail(trId, new ResultCallback<BusinessDetailBean>() {
            @Override
            public void onSuccess(BusinessDetailBean result) {
                view.showLoading(false);
                view.showDetail(result);
            }

            @Override
            public void onError(String code, String msg, Throwable throwable) {
                view.showLoading(false);
                view.showError(code, msg);
            }
        });
    }

    @Override
    public void detachView() {
        model.dispose();
    }
}
