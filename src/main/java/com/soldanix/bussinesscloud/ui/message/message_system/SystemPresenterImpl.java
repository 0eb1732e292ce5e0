package com.soldanix.bussinesscloud.ui.message.message_system;

import com.soldanix.bussinesscloud.model.NewsModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.NewsLogBean;

import java.util.List;

public class SystemPresenterImpl implements MessageSystemContract.SystemPresenter {
    private MessageSystemContract.SystemView view;
    private NewsModel model;

    public SystemPresenterImpl(MessageSystemContract.SystemView view) {
        this.view = view;
        model = new NewsModel();
    }

    @Override
    public void requestList(int pageIndex, int pageSize) {
        model.getNewsLogs(2, pageIndex, pageSize, new ResultCallback<List<NewsLogBean>>() {
            @Override
            public void onSuccess(List<NewsLogBean> result) {
                view.showNotices(result);
            }

            @Override
            public void onError(String code, String msg, Throwable e) {
                view.showError(msg);
                view.showNotices(null);
            }
        });
    }

    @Override
    public void detachView() {
        model.dispose();
    }
}
