/*
 * Pairs the news detail view, which receives either the loaded detail or an error code and
 * message, with a presenter whose loadDetail fetches one item by its tr id.
 */
package com.soldanix.bussinesscloud.ui.news_detial;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;
import com.soldanix.bussinesscloud.model.data.entity.BusinessDetailBean;

/**
 * Contract between the news detail screen and its presenter.
 */
public interface NewsDetialContract {

    interface NewsDetailView extends BaseView {
        void showDetail(BusinessDetailBean detail);

        void showError(String code, String message);
    }

    interface Presenter extends BasePresenter {
        void loadDetail(int trId);
    }
}
