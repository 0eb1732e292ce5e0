/*
 * Fetches one page of entries for the list view, either by coc id or by chance type, always asking
 * for 10 rows. Both paths stamp each returned entry with the requested trType before handing the
 * list to showBusinessList. On failure, both paths show the message and then pass null. They
 * differ when the response body is missing.
 */
package com.soldanix.bussinesscloud.ui.my_coc;

import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.model.BusinessNewsModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.BusinessAndNewsListBean;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.model.data.entity.SearchBusinessOrNewsBody;

import java.util.List;

public class CocListPresenterImpl implements CocListContract.CocListPresenter {

    private BusinessNewsModel businessModel;
    private CocListContract.CocListView view;

    public CocListPresenterImpl(CocListContract.CocListView view) {
        this.view = view;
        this.businessModel = new BusinessNewsModel();
    }

    @Override
    public void loadByCocId(final int trType, int page, int cocId) {
        SearchBusinessOrNewsBody searchBusinessOrNewsBody = new SearchBusinessOrNewsBody();
        searchBusinessOrNewsBody.setPage(page);
        // The page size; the coc detail feed and this list both page in tens here.
        searchBusinessOrNewsBody.setRows(10);
        searchBusinessOrNewsBody.setTrType(trType);
        searchBusinessOrNewsBody.setCurCocId(cocId);
        businessModel.searchBusinessOrNews(searchBusinessOrNewsBody, new ResultCallback<BusinessAndNewsListBean>() {
            @Override
            public void onSuccess(BusinessAndNewsListBean data) {
                if (data != null) {
                    List<BusinessCommonBean> list = data.getList();
                    if (list != null)
                        for (int i = 0; i < list.size(); i++)
                            list.get(i).setType(trType);
                    view.showBusinessList(list);
                } else
                    view.showBusinessList(null);
            }

            @Override
            public void onError(String resultCode, String msg, Throwable t) {
                view.showMessage(msg);
                view.showBusinessList(null);
            }
        });
    }

    @Override
    public void loadByChanceType(final int trType, int pageNum, int chanceType) {
        // Unlike loadByCocId, this request also sends the current user id.
        businessModel.getBusinessList(chanceType, 10, UserManager.getMemberId(), trType, pageNum, new ResultCallback<BusinessAndNewsListBean>() {
            @Override
            public void onSuccess(BusinessAndNewsListBean data) {
                // When data is null this path makes no view call, so the view gets neither a list
                // nor null for that page.
                if (data != null) {
                    List<BusinessCommonBean> list = data.getList();
                    if (list != null)
                        for (int i = 0; i < list.size(); i++)
                            list.get(i).setType(trType);
                    view.showBusinessList(list);
                }
            }

            @Override
            public void onError(String resultCode, String msg, Throwable t) {
                view.showMessage(msg);
                view.showBusinessList(null);
            }
        });
    }

    @Override
    public void detachView() {
        // Disposes the model created in the constructor; the view reference is kept.
        businessModel.dispose();
    }
}
