/*
 * Drives the coc detail screen. loadCocInfo caches the coc info; the getters and the follow and
 * unfollow callbacks then read or update that cache. loadBusinessList chains two requests, type 1
 * and then type 2, and merges both answers into one row list for showBusinessList. That list holds
 * news rows, then an optional title row and the business rows, each group closed by a footer.
 * Loading is shown when a request starts, and the last callback of each chain clears it.
 */
package com.soldanix.bussinesscloud.ui.my_coc;

import com.soldanix.bussinesscloud.model.BusinessNewsModel;
import com.soldanix.bussinesscloud.model.CocModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.BusinessAndNewsListBean;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.HomeListItemBean;

import java.util.ArrayList;
import java.util.List;

public class CocDetailPresenterImpl implements CocDetailContract.CocDetailPresenter {

  private CocModel cocModel;
  private BusinessNewsModel businessModel;
  private CocDetailContract.CocDetailView view;
  /**
   * Null until loadCocInfo succeeds; until then the getters return 0 or an empty string.
   */
  private CocInfoBean cocInfo;
  /**
   * Created on the first build and cleared rather than replaced after that, so the view always
   * receives the same list instance.
   */
  private List<HomeListItemBean> items;
  /**
   * Holds at most one entry, the row just before the first business row, written by
   * buildListItems.
   */
  private List<Integer> businessIndexes;
  private List<Integer> footerIndexes;

  public CocDetailPresenterImpl(CocDetailContract.CocDetailView view) {
    this.view = view;
    this.cocModel = new CocModel();
    this.businessModel = new BusinessNewsModel();
    this.businessIndexes = new ArrayList<>();
    this.footerIndexes = new ArrayList<>();
  }

  @Override public void loadCocInfo(int cocId) {
    view.showLoading(true);
    cocModel.getCocDetail(cocId, new ResultCallback<CocInfoBean>() {
      @Override public void onSuccess(CocInfoBean data) {
        view.showLoading(false);
        // Cached before showCocInfo so that getters called from inside the view callback already
        // see the new info.
        cocInfo = data;
        view.showCocInfo(data);
      }

      @Override public void onError(String resultCode, String msg, Throwable t) {
        view.showLoading(false);
        view.showMessage(msg);
      }
    });
  }

  @Override public void loadBusinessList(final int cocId) {
    view.showLoading(true);
    // The second request always follows through loadNews, with null passed when this one failed,
    // so loading stays on until the news answer arrives.
    businessModel.getBusinessNews(1, cocId, new ResultCallback<BusinessAndNewsListBean>() {
      @Override public void onSuccess(BusinessAndNewsListBean data) {
        loadNews(data, cocId);
      }

      @Override public void onError(String resultCode, String msg, Throwable t) {
        loadNews(null, cocId);
      }
    });
  }

  @Override public int getBusinessPosition(int businessNewsType) {
    // Returns -1 when no business rows were built; otherwise only 0 is a valid argument. Example:
    // 3 news rows fill positions 0 to 2, their footer is 3 and the business title is 4, so the
    // result is 4. With no news the stored value is -1.
    if (businessIndexes.isEmpty())
      return -1;
    else
      return businessIndexes.get(businessNewsType);
  }

  @Override public void followCoc(int id) {
    view.showLoading(true);
    cocModel.followCoc(id, new ResultCallback() {
      @Override public void onSuccess(Object data) {
        view.showLoading(false);
        // Set before onFollowed so that getFollowState returns 1 inside the callback; this relies
        // on cocInfo having been loaded.
        cocInfo.setFollowState(1);
        view.onFollowed();
      }

      @Override public void onError(String resultCode, String msg, Throwable t) {
        view.showLoading(false);
        view.showMessage(msg);
      }
    });
  }

  @Override public void unfollowCoc(int id) {
    view.showLoading(true);
    cocModel.cancelFollowCoc(id, new ResultCallback() {
      @Override public void onSuccess(Object data) {
        view.showLoading(false);
        // Set before onUnfollowed for the same reason, so getFollowState returns 0 in the
        // callback.
        cocInfo.setFollowState(0);
        view.onUnfollowed();
      }

      @Override public void onError(String resultCode, String msg, Throwable t) {
        view.showLoading(false);
        view.showMessage(msg);
      }
    });
  }

  @Override public int getFollowState() {
    if (cocInfo != null)
      return cocInfo.getFollowState();
    else
      return 0;
  }

  @Override public int getAddState(){
    if (cocInfo != null)
      return cocInfo.getAddState();
    else
      return 0;
  }

  @Override public String getCocName() {
    if (cocInfo != null)
      return cocInfo.getCocName();
    else
      return "";
  }

  @Override public CocInfoBean getCocInfo() {
    return cocInfo;
  }

  private void loadNews(
      final BusinessAndNewsListBean businessData,
      final int cocId) {
    // Only these callbacks clear the loading state that loadBusinessList turned on.
    businessModel.getBusinessNews(2, cocId, new ResultCallback<BusinessAndNewsListBean>() {
      @Override public void onSuccess(BusinessAndNewsListBean newsData) {
        view.showLoading(false);
        buildListItems(businessData,newsData);
      }

      @Override public void onError(String resultCode, String msg, Throwable t) {
        view.showLoading(false);
        // Both requests failed, so only the message is shown and showBusinessList is not called
        // for this load.
        if (businessData == null) {
          view.showMessage(msg);
        } else {
          buildListItems(businessData, null);
        }
      }
    });
  }

  // List view types: 5 section title, 6 "see more" footer, 7 business item, 8 news item
  private void buildListItems(
      BusinessAndNewsListBean businessData,
      BusinessAndNewsListBean newsData) {
    boolean hasBusiness = false;
    boolean hasNews = false;

    businessIndexes.clear();
    footerIndexes.clear();
    if (items != null)
      items.clear();
    else
      items = new ArrayList<>();

    // index numbers the sections. The news footer takes 0; the business title and footer then take
    // 1. With no news the business footer takes 0.
    int index = 0;
    if (newsData != null && newsData.getList() != null && newsData.getList().size() > 0) {
      hasNews = true;
      List<BusinessCommonBean> newsList = newsData.getList();
      for (int i=0; i< newsList.size(); i++) {
        HomeListItemBean itemBean = new HomeListItemBean(HomeListItemBean.TYPE_ENTRY_BUSINESS_NEWS);
        itemBean.setHomeListConsultingBean(newsList.get(i));
        items.add(itemBean);
      }

      HomeListItemBean itemBean = new HomeListItemBean(HomeListItemBean.TYPE_ENTRY_LIST_BOTTOM);
      itemBean.setTitleIndex(index++);
      itemBean.setStr("查看更多资讯");
      // The value matches the request type used to fetch this feed: 2 here and 1 for business.
      itemBean.setTrType(2);
      items.add(itemBean);
      footerIndexes.add(items.size() - 1);
    }

    if (businessData != null && businessData.getList() != null && businessData.getList().size() > 0) {
      hasBusiness = true;
      // A title row is added only when news rows come first, because index is still 0 otherwise.
      if (index != 0) {
        HomeListItemBean itemBean = new HomeListItemBean(HomeListItemBean.TYPE_ENTRY_LIST_TITEL);
        itemBean.setStr("商机");
        itemBean.setTitleIndex(index);
        items.add(itemBean);
      }

      // Records the title row, or -1 when items is still empty because there was no news.
      businessIndexes.add(items.size() - 1);
      List<BusinessCommonBean> businessList = businessData.getList();
      for (int i=0; i<businessList.size(); i++) {
        HomeListItemBean itemBean = new HomeListItemBean(HomeListItemBean.TYPE_ENTRY_BUSINESS);
        itemBean.setBusinessCommonBean(businessList.get(i));
        items.add(itemBean);
      }

      HomeListItemBean itemBean = new HomeListItemBean(HomeListItemBean.TYPE_ENTRY_LIST_BOTTOM);
      itemBean.setTitleIndex(index++);
      itemBean.setStr("查看更多商机");
      itemBean.setTrType(1);
      items.add(itemBean);
      footerIndexes.add(items.size() - 1);
    }

    view.showBusinessList(items, hasBusiness, hasNews);
  }

  @Override public void detachView() {
    cocModel.dispose();
    businessModel.dispose();
  }
}
