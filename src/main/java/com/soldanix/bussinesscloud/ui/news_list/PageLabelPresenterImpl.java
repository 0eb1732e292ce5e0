/*
 * Fetches the news label tabs by sending the same search request the news list uses, but for page
 * 1 with a single row, and reading only the page label list from the result. On success that list,
 * which may be null, goes to the view's showLabelTabs. On error the message is shown as a toast
 * and passed with its code to showError. detachView disposes the model the presenter owns.
 */
package com.soldanix.bussinesscloud.ui.news_list;

import com.soldanix.bussinesscloud.model.BusinessNewsModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.BusinessAndNewsListBean;
import com.soldanix.bussinesscloud.model.data.entity.PageLabelListBean;
import com.soldanix.bussinesscloud.model.data.entity.SearchBusinessOrNewsBody;

import java.util.List;

public class PageLabelPresenterImpl implements NewsListContract.NewsListPresenter {

    NewsListContract.NewsListView view;
    BusinessNewsModel repository;

    public PageLabelPresenterImpl(NewsListContract.NewsListView view) {
        this.view = view;
        repository = new BusinessNewsModel();
    }

    @Override
    public void loadLabels(Integer cocId) {
        SearchBusinessOrNewsBody body = new SearchBusinessOrNewsBody();
        body.setPage(1);
        // One row is enough because only the label list in the response is read, not the items.
        body.setRows(1);
        // A null cocId sends the request without a coc filter.
        if (cocId != null)
            body.setCurCocId(cocId);
        body.setTrType(2); //1:动态， 2：资讯
        repository.searchBusinessOrNews(body, new ResultCallback<BusinessAndNewsListBean>() {
            @Override
            public void onSuccess(BusinessAndNewsListBean result) {
                List<PageLabelListBean> labelPages = result.getPageLabelList();
                view.showLabelTabs(labelPages);
            }

            @Override
            public void onError(String code, String message, Throwable throwable) {
                view.showToast(message);
                // showError gets both the code and the message, after the toast has already shown
                // the message.
                view.showError(code, message);
            }
        });
    }

    @Override
    public void detachView() {
        repository.dispose();
    }
}
