package com.soldanix.bussinesscloud.ui.news_list;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;
import com.soldanix.bussinesscloud.model.data.entity.PageLabelListBean;

import java.util.List;

/**
 * Contract between the news list screen and the presenter of its label tabs.
 */
public interface NewsListContract {

    interface NewsListView extends BaseView {
        void showLabelTabs(List<PageLabelListBean> labels);

        void showError(String code, String message);
    }

    interface NewsListPresenter extends BasePresenter {
        void loadLabels(Integer cocId);
    }
}
