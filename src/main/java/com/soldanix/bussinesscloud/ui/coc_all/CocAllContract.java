package com.soldanix.bussinesscloud.ui.coc_all;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;

import java.util.List;

/**
 * Pairs the view and presenter of the screen that lists all CoC entries.
 */
public interface CocAllContract {
  /**
   * <p>View层接口类
   */
  interface CocAllView extends BaseView {
    /**
     * 商圈列表
     */
    void showCocList(List<CocInfoBean> list);

    void showError(String code, String msg);

    void onFollowSuccess(int cocId, int position);

    void onUnfollowSuccess(int cocId, int position);

    void onFollowFailure(int cocId,int position);
  }

  /**
   * <p>Presenter层接口类
   */
  interface CocAllPresenter extends BasePresenter {

    /**
     * A failure of any page reaches showError; the view tells page 1 from a load-more.
     */
    void loadCocList(int page, int rows, String cityId, String industryId, boolean isLoadMore);

    void followCoc(Integer id, int position);

    /**
     * True while a follow or unfollow request is pending.
     */
    boolean isLoading();

    void unfollowCoc(Integer id, int position);
  }

}
