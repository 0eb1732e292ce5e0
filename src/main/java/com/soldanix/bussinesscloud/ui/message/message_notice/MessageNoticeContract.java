package com.soldanix.bussinesscloud.ui.message.message_notice;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;
import com.soldanix.bussinesscloud.model.data.entity.NewsLogBean;

import java.util.List;

public interface MessageNoticeContract {
    interface NoticeView extends BaseView {
        void showNotices(List<NewsLogBean> list);
    }

    interface NoticePresenter extends BasePresenter {
        void requestList(int pageIndex, int pageSize);
    }
}
