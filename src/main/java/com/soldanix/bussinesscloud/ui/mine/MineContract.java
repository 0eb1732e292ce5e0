/*
 * Declares the one load the mine tab asks for; MinePresenterImpl answers it with showMemberInfo on
 * success and with the view's toast on failure.
 */
package com.soldanix.bussinesscloud.ui.mine;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoBean;

/**
 * Pairs the "mine" tab with its presenter.
 */
public interface MineContract {
    interface MinePresenter extends BasePresenter {
        void loadMemberInfo();
    }

    interface MineView extends BaseView {
        void showMemberInfo(MemberInfoBean bean);
    }
}
