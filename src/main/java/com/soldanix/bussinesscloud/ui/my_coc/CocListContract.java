package com.soldanix.bussinesscloud.ui.my_coc;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;

import java.util.List;

/**
 * Contract between a paged business or news list screen and its presenter.
 */
public interface CocListContract {
    interface CocListView extends BaseView {

        /**
         * Receives null when the request fails, and also when a loadByCocId response has no body.
         */
        void showBusinessList(List<BusinessCommonBean> list);

    }

    interface CocListPresenter extends BasePresenter {

        void loadByCocId(int trType, int page, int cocId);

        void loadByChanceType(int trType, int pageNum, int chanceType);

    }
}
