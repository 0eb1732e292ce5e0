/*
 * Defines the search screen's view and presenter interfaces. The presenter starts post or coc
 * searches and follow changes, and tags follow calls with the row position. The view receives
 * result pages, errors and per-row follow results that carry both the coc id and the position, so
 * it can check that the row still holds that coc.
 */
package com.soldanix.bussinesscloud.ui.search;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;

import java.util.List;

public interface SearchContract {
    interface SearchView extends BaseView{
        void showError(String code, String message);
        /**
         * Clears a row's spinner without changing its follow state.
         */
        void hideItemProgress(int cocId, int position);
        void showNewsList(List<BusinessCommonBean> list);
        void showCocList(List<CocInfoBean> list);
        void onFollowSuccess(int cocId, int position);
        void onUnfollowSuccess(int cocId, int position);
    }

    interface SearchPresenter extends BasePresenter{
        void searchNews(int page, int rows, String keyword, int trType);
        void searchCocs(int page, int rows, String keyword, boolean join);
        /**
         * Position is passed back in the view callbacks so the view can patch the row it came
         * from.
         */
        void unfollowCoc(Integer cocId, int position);
        void followCoc(Integer cocId, int position);
        /**
         * While this returns true, the activity refuses new follow taps.
         */
        boolean isFollowPending();
    }

}
