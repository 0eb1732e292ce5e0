/*
 * Loads one business post by id through BusinessNewsModel and reports it to the view. The loading
 * indicator is turned on before the request and off again on success or error. detachView disposes
 * the model and is the presenter's only cleanup.
 */
package com.soldanix.bussinesscloud.ui.business_detial;

import com.soldanix.bussinesscloud.model.BusinessNewsModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.BusinessDetailBean;

/**
 * Loads one business post (tr/detail) for the detail screen.
 */
public class BussinessDetailPresenter implements BussinessDetailContract.Presenter {

    private BussinessDetailContract.BusinessDetailView view;

    private BusinessNewsModel repository;

    public BussinessDetailPresenter(BussinessDetailContract.BusinessDetailView view) {
        this.view = view;
        this.repository = new BusinessNewsModel();
    }

    @Override
    public void loadDetail(int trId) {
        // Each callback turns loading off before it shows the data or the error, so the indicator
        // never stays on after either outcome.
        view.showLoading(true);
        repository.getBusinessDetail(trId, new ResultCallback<BusinessDetailBean>() {
            @Override
            public void onSuccess(BusinessDetailBean data) {
                view.showLoading(false);
                view.showDetail(data);
            }

            @Override
            public void onError(String errorCode, String errorMsg, Throwable throwable) {
                view.showLoading(false);
                // The error code is passed as the view's error title.
                view.showError(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void detachView() {
        repository.dispose();
    }
}
