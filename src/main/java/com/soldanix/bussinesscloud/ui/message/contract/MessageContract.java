package com.soldanix.bussinesscloud.ui.message.contract;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoBean;

import java.util.List;

public interface MessageContract {
    interface MessageView extends BaseView {
        void showMemberInfo(MemberInfoBean bean);

        void showCocList(List<CocInfoBean> data);
    }

    interface MessagePresenter extends BasePresenter {
        void loadMemberInfo();

        void loadCocList();
    }
}
