/*
 * MVP contract for the user card. The presenter loads member info and pages of business entries by
 * member id. The view receives the results through showMemberInfo and showBusinessList.
 */
package com.soldanix.bussinesscloud.ui.user_card;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoByIdBean;

import java.util.List;

public interface UserCardContract {
    interface UserCardView extends BaseView {
        void showMemberInfo(MemberInfoByIdBean bean);

        void showBusinessList(List<BusinessCommonBean> data);
    }

    interface Presenter extends BasePresenter {
        void loadMemberInfo(int memberId);

        /**
         * The card activity passes one-based page numbers, starting at 1 and rising by one on each
         * load-more.
         */
        void loadBusinessList(int page, int memberId);
    }
}
