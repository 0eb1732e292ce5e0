/*
 * Pairs the business-chance screen with its presenter. The presenter loads one page of business
 * listings for the given filters and answers through showBusinessList, or through showError when
 * the view should display an error page.
 */
package com.soldanix.bussinesscloud.ui.business_chance;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;

import java.util.List;

public interface BusinessChanceContract {

    interface BusinessChanceView extends BaseView {

        void showError(String errorTitle, String errorMsg);

        void showBusinessList(List<BusinessCommonBean> list);
    }

    interface BusinessChancePresenter extends BasePresenter {

        /**
         * 加载数据
         */
        void loadBusinessList(int pageNo, String cityId, String industryId,boolean cameFromCoc,Integer cocId);
    }
}
