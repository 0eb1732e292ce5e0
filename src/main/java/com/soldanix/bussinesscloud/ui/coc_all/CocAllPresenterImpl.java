package com.soldanix.bussinesscloud.ui.coc_all;

import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.model.CocModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.QueryCocAllBody;

import java.util.List;

/**
 * Presenter for the CoC list. Follow and unfollow share one isLoading flag.
 */
public class CocAllPresenterImpl implements CocAllContract.CocAllPresenter {

    CocAllContract.CocAllView view;
    CocModel model;
    private boolean isLoading;
    public CocAllPresenterImpl(CocAllContract.CocAllView view) {
        this.view = view;
        model = new CocModel();
    }

    @Override
    public void detachView() {
        model.dispose();
    }

    @Override
    public void loadCocList(int page, int rows, String cityId, String industryId, boolean isLoadMore) {
        QueryCocAllBody body = new QueryCocAllBody();
        body.setPage(page);
        body.setRows(rows);
        // An empty city id and "-1" both mean no city filter, so cityId stays unset in the body.
        if (!StringUtils.isEmpty(cityId) && !"-1".equals(cityId)) {
            body.setCityId(cityId);
        }
        if (!StringUtils.isEmpty(industryId)) {
            body.setLabelIndustryId(industryId);
        }

        ResultCallback<List<CocInfoBean>> callback = new ResultCallback<List<CocInfoBean>>() {
            @Override
            public void onSuccess(List<CocInfoBean> dataList) {
                view.showCocList(dataList);
            }

            @Override
            public void onError(String code, String msg, Throwable t) {
                view.showMessage(msg);
                // The view shows the error state for a first page only; a load-more failure ends
                // the load-more and leaves the rows already listed visible.
                view.showError(code,msg);
            }
        };
        // Load-more and first load go through different model queries, with the same body and
        // callback; both ask for the list of all chambers, and the page in the body tells them apart.
        if (isLoadMore) {
            model.queryCocAllByBody(body, callback);
        } else {
            model.queryCocAll(body, callback);
        }
    }

    @Override
    public void followCoc(Integer id,int position) {
        view.showLoading(true);
        // Set before the request and cleared on both success and error. One flag serves all
        // requests, so the first request to finish clears it even if another is still pending.
        isLoading = true;
        model.followCoc(id, new ResultCallback() {

            @Override
            public void onSuccess(Object dataList) {
                isLoading = false;
                view.showLoading(false);
                view.onFollowSuccess(id.intValue(),position);
            }

            @Override
            public void onError(String code, String msg, Throwable t) {
                view.showLoading(false);
                isLoading = false;
                view.showMessage(msg);
                view.onFollowFailure(id,position);
            }
        });
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void unfollowCoc(Integer id,int position) {
        view.showLoading(true);
        isLoading = true;
        model.cancelFollowCoc(id, new ResultCallback() {
            @Override
            public void onSuccess(Object dataList) {
                isLoading = false;
                view.showLoading(false);
                view.onUnfollowSuccess(id.intValue(),position);
            }

            @Override
            public void onError(String code, String msg, Throwable t) {
                view.showLoading(false);
                isLoading = false;
                view.showMessage(msg);
                view.onFollowFailure(id,position);
            }
        });
    }
}
