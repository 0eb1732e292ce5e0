/*
 * Runs the search screen's requests and reports their results to the view. searchNews posts page,
 * rows, keyword and trType to BusinessNewsModel, puts a separately returned pinned item in front
 * of the list and stamps every row with trType. searchCocs posts page, rows and the keyword, as
 * the chamber name, to CocModel. followCoc and unfollowCoc each send one request and keep
 * followPending true until it ends, which the view can read through isFollowPending. detachView
 * disposes both models.
 */
package com.soldanix.bussinesscloud.ui.search;

import com.soldanix.bussinesscloud.model.BusinessNewsModel;
import com.soldanix.bussinesscloud.model.CocModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.BusinessAndNewsListBean;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.QueryCocAllBody;
import com.soldanix.bussinesscloud.model.data.entity.SearchBusinessOrNewsBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索presenter：按关键字搜索商机/资讯（tr/search）或商会（coc/queryAllCoc），关注与取消关注商会
 */
public class SearchPresenterImpl implements SearchContract.SearchPresenter {

    private SearchContract.SearchView view;
    private BusinessNewsModel businessNewsModel;
    private CocModel cocModel;
    private boolean followPending;

    public SearchPresenterImpl(SearchContract.SearchView view) {
        this.view = view;
        businessNewsModel = new BusinessNewsModel();
        cocModel = new CocModel();
    }

    @Override
    public void searchNews(int page, int rows, String keyword, final int trType) {
        SearchBusinessOrNewsBody body = new SearchBusinessOrNewsBody();
        body.setPage(page);
        body.setRows(rows);
        body.setTrType(trType);
        body.setKeyword(keyword);
        businessNewsModel.searchBusinessOrNews(body, new ResultCallback<BusinessAndNewsListBean>() {
            @Override
            public void onSuccess(BusinessAndNewsListBean result) {
                // A null result leaves list null, and the view receives that null unchanged when
                // there is no top item.
                List<BusinessCommonBean> list = result == null ? null : result.getList();
                // News answers carry the matching pinned item apart, in top; it is listed first.
                if (result != null && result.getTop() != null) {
                    BusinessAndNewsListBean.TopBean top = result.getTop();
                    // Only the fields copied here carry over; the new bean's other fields keep
                    // their defaults.
                    BusinessCommonBean topItem = new BusinessCommonBean();
                    topItem.setTrId(top.getTrId());
                    topItem.setTitle(top.getTitle());
                    topItem.setCoverImg(top.getCoverImg());
                    topItem.setTimeAgo(top.getTimeAgo());
                    topItem.setUser(top.getUser());
                    topItem.setInfoSource(top.getInfoSource());
                    // The top item is inserted into the list taken from the result, or into a new
                    // list when that was null. Example: list [A, B] with top T becomes [T, A, B];
                    // a null list with T becomes [T].
                    list = list == null ? new ArrayList<BusinessCommonBean>() : list;
                    list.add(0, topItem);
                }
                if (list != null) {
                    // The row layout follows the item type: 1 business, 2 news.
                    for (BusinessCommonBean item : list) {
                        // Example: a search with trType 2 marks T, A and B all as type 2,
                        // including the top item built above.
                        item.setType(trType);
                    }
                }
                view.showNewsList(list);
            }

            @Override
            public void onError(String code, String msg, Throwable throwable) {
                view.showError(code, msg);
            }
        });
    }

    @Override
    public void searchCocs(int page, int rows, String keyword, boolean join) {
        QueryCocAllBody body = new QueryCocAllBody();
        body.setPage(page);
        body.setRows(rows);
        body.setCocName(keyword);
        cocModel.queryCocAll(body, new ResultCallback<List<CocInfoBean>>() {
            @Override
            public void onSuccess(List<CocInfoBean> result) {
                view.showCocList(result);
            }

            @Override
            public void onError(String code, String msg, Throwable throwable) {
                view.showError(code, msg);
            }
        });
    }

    @Override
    public void followCoc(final Integer cocId, final int position) {
        // One flag serves follow and unfollow alike. It is set before the call and cleared on both
        // success and error, so it is true only while such a request is in flight.
        followPending = true;
        cocModel.followCoc(cocId, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                followPending = false;
                // The id and row position are passed back so the view can update that one row.
                view.onFollowSuccess(cocId, position);
            }

            @Override
            public void onError(String code, String msg, Throwable throwable) {
                followPending = false;
                view.showToast(msg);
                // On failure the message is shown as a toast and the row's progress is hidden; the
                // view gets no success call.
                view.hideItemProgress(cocId, position);
            }
        });
    }

    @Override
    public void unfollowCoc(final Integer cocId, final int position) {
        followPending = true;
        cocModel.cancelFollowCoc(cocId, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                followPending = false;
                view.onUnfollowSuccess(cocId, position);
            }

            @Override
            public void onError(String code, String msg, Throwable throwable) {
                followPending = false;
                view.showToast(msg);
                view.hideItemProgress(cocId, position);
            }
        });
    }

    @Override
    public boolean isFollowPending() {
        return followPending;
    }

    @Override
    public void detachView() {
        businessNewsModel.dispose();
        cocModel.dispose();
    }
}
