/*
 * Defines the two halves of the home screen's presenter and view pairing: the presenter loads the
 * home list, Coc data and extra section rows, and reports back through the view's show and finish
 * methods.
 */
package com.soldanix.bussinesscloud.ui.home;

import com.soldanix.bussinesscloud.MainActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.HomeListItemBean;

import java.util.List;

public interface HomeContract {

    interface Presenter extends BasePresenter {
        void loadHomeData();

        void handleCocAction(int actionId);

        void onTabChanged(int position, int id);

        void changeCoc(CocInfoBean coc);

        /**
         * Takes an index into the section titles (0 for the first section present) and returns
         * that title's row index, or -1 when no section exists.
         */
        int getSectionTitlePosition(int position);

        void loadCocList();

        void loadMoreConsulting();

        void loadMoreBusiness();
    }

    interface HomeView extends BaseView {

        /**
         * actionId is -1 when this follows a Coc switch.
         */
        void showCocSelected(CocInfoBean coc, int actionId);

        void showCocList(List<CocInfoBean> list);

        /**
         * The presenter passes whether quick-entrance titles exist as hasListTitle, and always
         * passes false for hasMoreData.
         */
        void showHomeList(List<HomeListItemBean> dataList, boolean hasListTitle, boolean hasMoreData, boolean haveConsulting, boolean haveBusiness);

        void showError(String code, String message);

        void finishLoadMore(boolean hasMoreData);

        MainActivity getMainActivity();
    }
}
