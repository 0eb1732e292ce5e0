/*
 * Drives the home screen: it fetches home data, turns it into one flat list of typed rows for the
 * view, and handles Coc lookups, Coc switching and refreshing the news and business sections.
 * bindHomeData builds homeItems and records each section's title row and "more" row indexes in
 * titlePositions and moreRowPositions. getSectionTitlePosition and the two load-more methods read
 * those indexes later, so they depend on a bind having run first. Successful home data is cached
 * as JSON and reused when a later fetch fails. detachView disposes all three models.
 */
package com.soldanix.bussinesscloud.ui.home;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.CacheUtils;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.model.BusinessNewsModel;
import com.soldanix.bussinesscloud.model.CocModel;
import com.soldanix.bussinesscloud.model.HomeModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.BusinessAndNewsListBean;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.HomeDataBean;
import com.soldanix.bussinesscloud.model.data.entity.HomeListItemBean;
import com.soldanix.bussinesscloud.model.data.entity.HomeListTitleBean;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.network.gson.GsonProvider;
import com.soldanix.bussinesscloud.global.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页presenter
 */

public class HomePresenterImpl implements HomeContract.Presenter {
    private HomeContract.HomeView view;
    private HomeModel homeModel;
    private CocModel cocModel;
    private BusinessNewsModel businessModel;
    /**
     * The same list object across binds after the first: bindHomeData clears and refills it, and
     * the load-more methods change its beans in place.
     */
    private List<HomeListItemBean> homeItems;
    /**
     * Row indexes in homeItems of each section title, news before business; empty when no section
     * was built.
     */
    private List<Integer> titlePositions;
    /**
     * Holds the list index of each section's "more" row, in the same order as titlePositions.
     */
    private List<Integer> moreRowPositions;
    private CacheUtils cacheUtils;

    public HomePresenterImpl(HomeContract.HomeView view) {
        this.view = view;
        homeModel = new HomeModel();
        cocModel = new CocModel();
        // The cache is tied to the view's context; it is read on error and written on success in
        // loadHomeData.
        cacheUtils = CacheUtils.getInstance(view.getContext());
        businessModel = new BusinessNewsModel();
        titlePositions = new ArrayList<>();
        moreRowPositions = new ArrayList<>();
    }

    @Override
    public void onTabChanged(int position, int id) {

    }

    @Override
    public void detachView() {
        // Disposes every model this presenter uses.
        homeModel.dispose();
        cocModel.dispose();
        businessModel.dispose();
    }

    @Override
    public void loadHomeData() {
        view.showLoading(true);
        homeModel.getHomeData(new ResultCallback<HomeDataBean>() {
            @Override
            public void onSuccess(HomeDataBean result) {
                view.showLoading(false);
                // Stores the whole response as JSON under home_data, so a later failed fetch can
                // still show this page.
                String homeCache = GsonProvider.getGson().toJson(result);
                cacheUtils.put("home_data", homeCache);
                bindHomeData(result);
            }

            @Override
            public void onError(String code, String msg, Throwable throwable) {
                view.showLoading(false);
                view.showToast(msg);
                // Falls back to the last cached page; the error page appears only when there is no
                // cache or the cache parses to null. Example: offline after one earlier success,
                // the user sees the toast and the cached list.
                String homeCache = cacheUtils.get("home_data");
                if (!StringUtils.isEmpty(homeCache)) {
                    HomeDataBean cachedHomeData = GsonProvider.getGson().fromJson(homeCache, HomeDataBean.class);
                    if (cachedHomeData != null) {
                        bindHomeData(cachedHomeData);
                    } else {
                        view.showError(code, msg);
                    }
                } else {
                    view.showError(code, msg);
                }
            }
        });
    }

    @Override
    public void handleCocAction(final int actionId) {
        cocModel.getLastUsedCoc(new ResultCallback<CocInfoBean>() {
            @Override
            public void onSuccess(CocInfoBean result) {
                // The view is told first in every case, even with a null result; navigation
                // follows only for a result with a positive Coc id.
                view.showCocSelected(result, actionId);
                if (result != null && result.getCocId() > 0) {
                    // Actions 1, 2 and 3 all open the same screen, 5 switches the main activity to
                    // its Coc tab, and any other id does nothing here.
                    switch (actionId) {
                        case 1:
                            Navigator.openMyCocDefault(view.getMainActivity());
                            break;
                        case 2:
                            Navigator.openMyCocDefault(view.getMainActivity());
                            break;
                        case 3:
                            Navigator.openMyCocDefault(view.getMainActivity());
                            break;
                        case 5:
                            view.getMainActivity().selectCocTab();
                            break;
                    }
                }
            }

            @Override
            public void onError(String code, String msg, Throwable throwable) {
                // Failure looks to the view like having no Coc: null with the original action id,
                // and no navigation.
                view.showCocSelected(null, actionId);
            }
        });
    }

    @Override
    public void loadCocList() {
        view.showLoading(true);
        cocModel.getCocList(new ResultCallback<List<CocInfoBean>>() {
            @Override
            public void onSuccess(List<CocInfoBean> result) {
                view.showLoading(false);
                // A null or empty list shows the no-Coc toast string instead of the list.
                if (result != null && result.size() > 0) {
                    view.showCocList(result);
                } else {
                    view.showToast(view.getContext().getString(R.string.you_do_not_join_coc));
                }
            }

            @Override
            public void onError(String code, String msg, Throwable throwable) {
                view.showLoading(false);
                view.showToast(msg);
            }
        });
    }

    @Override
    public void changeCoc(final CocInfoBean cocInfo) {
        view.showLoading(true);
        // cocInfo must not be null, because its id is read before the request. The result object
        // is ignored.
        cocModel.checkCoc(cocInfo.getCocId(), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                view.showLoading(false);
                // Passes -1 as the action id, a value that none of the cases in handleCocAction's
                // switch use.
                view.showCocSelected(cocInfo, -1);
            }

            @Override
            public void onError(String code, String msg, Throwable throwable) {
                view.showLoading(false);
                view.showToast(msg);
            }
        });
    }

    @Override
    public int getSectionTitlePosition(int position) {
        if (titlePositions.isEmpty()) {
            // Returns -1 when bindHomeData has built no section. Otherwise position indexes
            // titlePositions: with titles at 3 and 8, position 1 returns 8.
            return -1;
        }
        return titlePositions.get(position);
    }

    @Override
    public void loadMoreConsulting() {
        // Type 2 is the value also set as trType on the news section's more row; the member id
        // comes from UserManager.
        businessModel.getBusinessNews(2, UserManager.getMemberId(), new ResultCallback<BusinessAndNewsListBean>() {
            @Override
            public void onSuccess(BusinessAndNewsListBean result) {
                List<BusinessCommonBean> listConsulting = result.getList();
                if (listConsulting != null && listConsulting.size() > 0) {
                    // Rewrites, in place, the rows strictly between the news section's title (the
                    // first section) and its "more" row, one fetched item per row. Example: title
                    // at 3 and more at 7 updates rows 4–6 with items 0–2. Extra items are dropped,
                    // and unmatched rows keep their beans.
                    Integer beginPos = 1 + (titlePositions.get(0));
                    Integer endPos = moreRowPositions.get(0) - 1;
                    for (int i = beginPos; i <= endPos; i++) {
                        HomeListItemBean bean = homeItems.get(i);
                        if (i - beginPos < listConsulting.size()) {
                            bean.setHomeListConsultingBean(listConsulting.get(i - beginPos));
                        }
                    }
                }
                // An empty result ends the load-more as well, with nothing rewritten.
                view.finishLoadMore(false);
            }

            @Override
            public void onError(String code, String msg, Throwable throwable) {
                view.showToast(msg);
                // Errors also end the load-more, after the toast.
                view.finishLoadMore(false);
            }
        });
    }

    @Override
    public void loadMoreBusiness() {
        // Type 1 matches the trType set on the business section's more row.
        businessModel.getBusinessNews(1, UserManager.getMemberId(), new ResultCallback<BusinessAndNewsListBean>() {
            @Override
            public void onSuccess(BusinessAndNewsListBean result) {
                List<BusinessCommonBean> listBusiness = result.getList();
                if (listBusiness != null && listBusiness.size() > 0) {
                    // Same in-place rewrite for the business section, the last one, between its
                    // title and "more" row.
                    Integer beginPos = 1 + (titlePositions.get(titlePositions.size() - 1));
                    Integer endPos = moreRowPositions.get(moreRowPositions.size() - 1) - 1;
                    for (int i = beginPos; i <= endPos; i++) {
                        HomeListItemBean bean = homeItems.get(i);
                        if (i - beginPos < listBusiness.size()) {
                            BusinessCommonBean item = listBusiness.get(i - beginPos);
                            bean.setBusinessCommonBean(item);
                        }
                    }
                }
                // Called whether or not anything was rewritten; false is passed in every case
                // here.
                view.finishLoadMore(false);
            }

            @Override
            public void onError(String code, String msg, Throwable throwable) {
                view.showToast(msg);
                view.finishLoadMore(false);
            }
        });
    }

    /**
     * Rebuilds the rows in order: optional banner (1), menu (2), optional quick entrance (3),
     * two entrances (4), then per section a title (5), its rows (8 news, 7 business) and "more" (6).
     * Example: titles present, no banner, 3 news, 2 business gives titles at 3 and 8 and "more"
     * rows at 7 and 11.
     */
    private void bindHomeData(HomeDataBean result) {
        //获取数据
        titlePositions.clear();
        // Both index lists are rebuilt together with homeItems, so their entries point at rows of
        // the new list.
        moreRowPositions.clear();
        // Clearing keeps the list object from earlier binds instead of making a new one.
        if (homeItems != null) homeItems.clear();
        else homeItems = new ArrayList<>();
        //头部bannerItem
        if (result.getListBanner() != null && result.getListBanner().size() > 0) {
            HomeListItemBean bannerItem = new HomeListItemBean(HomeListItemBean.TYPE_BANNER);
            bannerItem.setHomeListBannerBean(result.getListBanner());
            homeItems.add(bannerItem);
        }
        HomeListItemBean menuItem = new HomeListItemBean(HomeListItemBean.TYPE_MENU);
        homeItems.add(menuItem);
        //快捷入口item
        List<HomeListTitleBean> listTitle = result.getListTitle();
        boolean hasListTitle = false;
        // The quick-entrance row reuses TYPE_NEWS and carries the whole title list; hasListTitle
        // reports whether it was added.
        if (listTitle != null && !listTitle.isEmpty()) {
            HomeListItemBean quickEntranceBean = new HomeListItemBean(HomeListItemBean.TYPE_NEWS);
            quickEntranceBean.setHomeListTitleBean(listTitle);
            homeItems.add(quickEntranceBean);
            hasListTitle = true;
        }
        HomeListItemBean twoEntranceItem = new HomeListItemBean(HomeListItemBean.TYPE_TWO_ENTRANCE);
        homeItems.add(twoEntranceItem);
        //资讯标题item
        boolean haveConsulting = false;
        // Set to 1 once the news section exists; the business section checks it to pick its title
        // index and label.
        int newsTitleIndex = -1;
        // Index of the first section title row, which later carries flags saying which sections
        // exist; -1 while there is none.
        int leadTitlePosition = -1;
        List<BusinessCommonBean> listConsulting = result.getListConsulting();
        if (listConsulting != null && listConsulting.size() > 0) {
            HomeListItemBean newsTitleItem = new HomeListItemBean(HomeListItemBean.TYPE_ENTRY_LIST_TITEL);
            newsTitleItem.setTitleIndex(0);
            newsTitleItem.setStr("今日导读");
            // Recorded before the add, so it equals the new title's index.
            leadTitlePosition = homeItems.size();
            homeItems.add(newsTitleItem);
            haveConsulting = true;
            // size() - 1 after the add is the index of the row just added.
            titlePositions.add(homeItems.size() - 1);//资讯标题的位置
            if (listConsulting.size() > 0) {
                for (int i = 0; i < listConsulting.size(); i++) {
                    HomeListItemBean item = new HomeListItemBean(HomeListItemBean.TYPE_ENTRY_BUSINESS_NEWS);
                    item.setHomeListConsultingBean(listConsulting.get(i));
                    homeItems.add(item);
                }
            }
            HomeListItemBean newsItemMore = new HomeListItemBean(HomeListItemBean.TYPE_ENTRY_LIST_BOTTOM);
            newsItemMore.setTitleIndex(0);
            newsItemMore.setStr("查看更多资讯");
            // The more row gets trType 2 and titleIndex 0, tying it to the news section.
            newsItemMore.setTrType(2);
            homeItems.add(newsItemMore);
            moreRowPositions.add(homeItems.size() - 1);//资讯底部的位置
            newsTitleIndex = 1;
        }

        //商机标题item
        boolean haveBusiness = false;
        List<BusinessCommonBean> listBusiness = result.getListBusiness();
        if (listBusiness != null && listBusiness.size() > 0) {

            HomeListItemBean businessTitleItem = new HomeListItemBean(HomeListItemBean.TYPE_ENTRY_LIST_TITEL);
            // With no news section, the business title takes the lead role: title index 0, the
            // lead label and leadTitlePosition.
            if (newsTitleIndex != -1) {
                businessTitleItem.setTitleIndex(1);
                businessTitleItem.setStr("商机");
            } else {
                businessTitleItem.setTitleIndex(0);
                businessTitleItem.setStr("今日导读");
                leadTitlePosition = homeItems.size();
            }
            homeItems.add(businessTitleItem);
            haveBusiness = true;
            titlePositions.add(homeItems.size() - 1);
            if (listBusiness.size() > 0) {
                for (int i = 0; i < listBusiness.size(); i++) {
                    HomeListItemBean item = new HomeListItemBean(HomeListItemBean.TYPE_ENTRY_BUSINESS);
                    item.setBusinessCommonBean(listBusiness.get(i));
                    homeItems.add(item);
                }
            }
            HomeListItemBean businessItemMore = new HomeListItemBean(HomeListItemBean.TYPE_ENTRY_LIST_BOTTOM);
            businessItemMore.setTitleIndex(1);
            businessItemMore.setStr("查看更多商机");
            // trType 1 marks the business more row, as 2 marks the news one.
            businessItemMore.setTrType(1);
            homeItems.add(businessItemMore);
            moreRowPositions.add(homeItems.size() - 1);
        }
        //是否显示位sticky头布局
        if (leadTitlePosition > 0) {
            HomeListItemBean leadTitle = homeItems.get(leadTitlePosition);
            // Only the lead title carries whether each section was built.
            leadTitle.setAddNews(haveConsulting);
            leadTitle.setAddBus(haveBusiness);
        }

        // homeItems itself is passed, not a copy.
        view.showHomeList(homeItems, hasListTitle, false, haveConsulting, haveBusiness);
    }
}
