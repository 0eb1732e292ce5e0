package com.soldanix.bussinesscloud.ui.message.message_detail;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;
import com.soldanix.bussinesscloud.model.data.entity.NewsLogBean;

public interface NewsLogDetailContract {
    interface NewsLogDetailView extends BaseView {
        void showNewsLog(NewsLogBean newsLog);
    }

    interface NewsLogDetailPresenter extends BasePresenter {
        void loadNewsLog(int newsId, int newsType);
    }
}
