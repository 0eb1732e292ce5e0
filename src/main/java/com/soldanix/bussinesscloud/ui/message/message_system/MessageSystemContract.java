package com.soldanix.bussinesscloud.ui.message.message_system;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;
import com.soldanix.bussinesscloud.model.data.entity.NewsLogBean;

import java.util.List;

public interface MessageSystemContract {
    interface SystemView extends BaseView {
        void showNotices(List<NewsLogBean> list);
    }

    interface SystemPresenter extends BasePresenter {
        void requestList(int pageIndex, int pageSize);
    }
}
