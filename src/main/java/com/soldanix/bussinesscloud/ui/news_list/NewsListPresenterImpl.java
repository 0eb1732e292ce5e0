/*
 * Loads one page of news items for a label tab through the shared model and hands a display-ready
 * list to the view. loadNews builds a search body for ten rows of trType 2, with an optional coc
 * filter, and passes an anonymous callback to the model. On success each returned item is tagged
 * with type 2, and a top entry, if present, is copied into a new item tagged type 3 and placed
 * first. A null result or an error makes the view show a null list, and an error also shows its
 * message as a toast; detachView disposes the model.
 */
package com.soldanix.bussinesscloud.ui.news_list;

import com.soldanix.bussinesscloud.model.BusinessNewsModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.BusinessAndNewsListBean;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.model.data.entity.SearchBusinessOrNewsBody;

import java.util.ArrayList;
import java.util.List;

public class NewsListPresenterImpl implements NewsContract.NewsPresenter {

    private NewsContract.NewsView view;
    private BusinessNewsModel repository;

    public NewsListPresenterImpl(NewsContract.NewsView view) {
        this.view = view;
        repository = new BusinessNewsModel();
    }

    @Override
    public void loadNews(int page, int labelPageId, Integer cocId) {
        SearchBusinessOrNewsBody body = new SearchBusinessOrNewsBody();
        body.setPage(page);
        body.setLabelPage(labelPageId);
        // Page size is fixed at ten rows, so page 3 asks for the server's items 21 to 30.
        body.setRows(10);
        // A null cocId leaves the body's coc field unset rather than sending a value.
        if(cocId != null)
            body.setCurCocId(cocId);
        body.setTrType(2); //1:动态， 2：资讯
        repository.searchBusinessOrNews(body, new ResultCallback<BusinessAndNewsListBean>() {
            @Override
            public void onSuccess(BusinessAndNewsListBean result) {
                if (result != null) {
                    List<BusinessCommonBean> list = result.getList();
                    if (list != null && list.size() > 0) {
                        // Each item from the server list is marked type 2; the top entry built
                        // below is marked type 3, so both kinds can sit in one list.
                        for (int i = 0; i < list.size(); i++) {
                            BusinessCommonBean item = list.get(i);
                            item.setType(2);
                        }
                    }

                    if(result.getTop() != null){
                        BusinessAndNewsListBean.TopBean top = result.getTop();
                        // Only the fields copied here carry over from the top entry into the list
                        // item.
                        BusinessCommonBean topBean = new BusinessCommonBean();
                        topBean.setCoverImg(top.getCoverImg());
                        topBean.setTimeAgo(top.getTimeAgo());
                        topBean.setTitle(top.getTitle());
                        topBean.setUser(top.getUser());
                        topBean.setInfoSource(top.getInfoSource());
                        topBean.setType(3);
                        topBean.setTrId(top.getTrId());
                        topBean.setTrType(top.getTrType());
                        // The top entry goes in at index 0 ahead of the page's items; with no
                        // server list, a one-element list is made, so a result holding only a top
                        // entry still shows that entry.
                        if(list != null)
                            list.add(0, topBean);
                        else {
                            list = new ArrayList<>();
                            list.add(topBean);
                        }
                    }

                    // The list can still be null here when the result had neither items nor a top
                    // entry.
                    view.showNews(list);
                }else {
                    view.showNews(null);
                }
            }

            @Override
            public void onError(String code, String message, Throwable throwable) {
                // The toast comes first, then a null list so the view can leave its loading state.
                view.showToast(message);
                view.showNews(null);
            }
        });
    }

    @Override
    public void detachView() {
        // Disposes the model owned by this presenter; calls made after this go through a disposed
        // model.
        repository.dispose();
    }
}
