/*
 * Pairs the Coc list screen's view with its presenter. The presenter's loadCocList fetches one
 * page by index and size, and the view then gets either showCocList with the rows or showError
 * with a title and a message.
 */
package com.soldanix.bussinesscloud.ui.my_coc_list;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;

import java.util.List;

public interface MyCocListContract {

    interface MyCocListView extends BaseView {

        void showCocList(List<CocInfoBean> cocInfoBeanList);

        void showError(String title, String message);

    }

    interface MyCocListPresenter extends BasePresenter {

        void loadCocList(int pageIndex, int pageSize);

    }

}
