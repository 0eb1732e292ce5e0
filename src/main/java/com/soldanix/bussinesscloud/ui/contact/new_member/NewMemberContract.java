/*
 * Pairs the new-member list view with its presenter: the presenter loads members for a cocId, and
 * the view receives the whole NewMemberListBean to display.
 */
package com.soldanix.bussinesscloud.ui.contact.new_member;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;
import com.soldanix.bussinesscloud.model.data.entity.NewMemberListBean;

/**
 * 新会员模块Contract
 */

public interface NewMemberContract {

    interface NewMemberView extends BaseView {
        void showNewMembers(NewMemberListBean newMemberListBean);
    }

    interface NewMemberPresenter extends BasePresenter {
        void loadNewMembers(int cocId);

    }

}
