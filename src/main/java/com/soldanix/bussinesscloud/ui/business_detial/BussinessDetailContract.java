/*
 * Links the business detail screen and its presenter. The screen calls loadDetail with a post id,
 * and the presenter answers through showDetail with the post or through showError with an error
 * code and message.
 */
package com.soldanix.bussinesscloud.ui.business_detial;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;
import com.soldanix.bussinesscloud.model.data.entity.BusinessDetailBean;

/**
 * Contract between the business detail screen and its presenter.
 */
public interface BussinessDetailContract {
    interface BusinessDetailView extends BaseView {
        void showDetail(BusinessDetailBean data);

        void showError(String errorTitle, String errorMsg);
    }

    interface Presenter extends BasePresenter {
        void loadDetail(int trId);
    }
}
