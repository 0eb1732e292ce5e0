/*
 * Fetches one page of Coc entries through CocModel and passes the outcome to the view, showing a
 * loading state while the request runs. Each load hides loading before it calls showCocList or
 * showError. detachView disposes the model that the constructor created.
 */
package com.soldanix.bussinesscloud.ui.my_coc_list;

import com.soldanix.bussinesscloud.model.CocModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;

import java.util.List;

public class MyCocListPresenterImpl implements MyCocListContract.MyCocListPresenter {

    private MyCocListContract.MyCocListView view;
    private CocModel cocModel;

    public MyCocListPresenterImpl(MyCocListContract.MyCocListView view) {
        this.view = view;
        cocModel = new CocModel();
    }

    @Override
    public void detachView() {
        cocModel.dispose();
    }

    @Override
    public void loadCocList(int pageIndex, int pageSize) {
        view.showLoading(true);
        // On failure the error code is passed as the view's title argument.
        cocModel.getCocPage(pageIndex, pageSize, new ResultCallback<List<CocInfoBean>>() {
            @Override
            public void onSuccess(List<CocInfoBean> data) {
                view.showLoading(false);
                view.showCocList(data);
            }

            @Override
            public void onError(String errorCode, String message, Throwable t) {
                view.showLoading(false);
                view.showError(errorCode, message);
            }
        });
    }

}
