package com.soldanix.bussinesscloud.ui.message.message_detail;

import com.soldanix.bussinesscloud.model.NewsModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.NewsLogBean;

public class NewsLogDetailPresenterImpl implements NewsLogDetailContract.NewsLogDetailPresenter {
    private NewsLogDetailContract.NewsLogDetailView view;
    private NewsModel model;

    public NewsLogDetailPresenterImpl(NewsLogDetailContract.NewsLogDetailView view) {
        this.view = view;
        model = new NewsModel();
    }

    /**
     * Shows the message, then marks it read (both calls take the news log id first).
     */
    @Override
    public void loadNewsLog(final int newsId, final int newsType) {
        model.getNewsLog(newsId, newsType, new ResultCallback<NewsLogBean>() {
            @Override
            public void onSuccess(NewsLogBean result) {
                view.showNewsLog(result);
                model.markNewsRead(newsId, newsType, new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                    }

                    @Override
                    public void onError(String code, String msg, Throwable e) {
                    }
                });
            }

            @Override
            public void onError(String code, String msg, Throwable e) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void detachView() {
        model.dispose();
    }
}
