/*
 * Connects the coc detail screen to its presenter. The presenter loads coc info and a combined
 * business and news list, and changes the follow state. Its getters answer from the last coc info
 * it loaded.
 */
package com.soldanix.bussinesscloud.ui.my_coc;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.HomeListItemBean;

import java.util.List;

public interface CocDetailContract {
  interface CocDetailView extends BaseView {

    void showCocInfo(CocInfoBean cocInfo);

    /**
     * hasBusiness and hasNews say which of the two feeds added entries to items.
     */
    void showBusinessList(List<HomeListItemBean> items, boolean hasBusiness, boolean hasNews);

    void onFollowed();

    void onUnfollowed();

  }

  interface CocDetailPresenter extends BasePresenter {

    void loadCocInfo(int cocId);

    void loadBusinessList(int cocId);

    void followCoc(int id);

    void unfollowCoc(int id);

    int getFollowState();

    int getAddState();

    String getCocName();

    CocInfoBean getCocInfo();

    int getBusinessPosition(int businessNewsType);

  }
}
