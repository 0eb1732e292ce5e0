package com.soldanix.bussinesscloud.ui.news_list;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;

import java.util.List;

/**
 * Contract between one label page of the news list and its presenter.
 */
public interface NewsContract {

    interface NewsView extends BaseView {
        /**
         * list is null when the load failed or the answer had no data.
         */
        void showNews(List<BusinessCommonBean> list);
    }

    interface NewsPresenter extends BasePresenter {
        void loadNews(int page, int labelPageId, Integer cocId);
    }
}
