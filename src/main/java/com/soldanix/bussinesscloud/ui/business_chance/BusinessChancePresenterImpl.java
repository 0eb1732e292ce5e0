/*
 * Builds a search request for one page of business listings and hands the result back to the view.
 * loadBusinessList turns the page number and the optional city, industry and cocId filters into a
 * SearchBusinessOrNewsBody. It sends that to a BusinessNewsModel, and on success tags every
 * returned item with type 1 before calling showBusinessList. detachView disposes the model, so it
 * belongs at the end of the screen's life.
 */
package com.soldanix.bussinesscloud.ui.business_chance;

import com.soldanix.bussinesscloud.model.BusinessNewsModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.BusinessAndNewsListBean;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.model.data.entity.SearchBusinessOrNewsBody;
import com.soldanix.bussinesscloud.global.utils.StringUtils;

import java.util.List;

public class BusinessChancePresenterImpl implements BusinessChanceContract.BusinessChancePresenter {

    private BusinessChanceContract.BusinessChanceView view;

    /**
     * Created by the constructor, one per presenter, and disposed in detachView.
     */
    private BusinessNewsModel repository;

    public BusinessChancePresenterImpl(BusinessChanceContract.BusinessChanceView view) {
        this.view = view;
        this.repository = new BusinessNewsModel();
    }

    @Override
    public void detachView() {
        repository.dispose();
    }

    @Override
    public void loadBusinessList(final int pageNo, String cityId, String industryId,boolean cameFromCoc,Integer cocId) {
        // Example: loadBusinessList(2, null, "5", false, 7) asks for page 2 with 10 rows, trType 1
        // and industry 5. No city is set, and cocId 7 is ignored because cameFromCoc is false.
        SearchBusinessOrNewsBody body = new SearchBusinessOrNewsBody();
        body.setPage(pageNo);
        body.setRows(10);
        body.setTrType(1);
        if (!StringUtils.isEmpty(industryId)) {
            // Integer.valueOf throws NumberFormatException for a non-numeric industryId, before
            // any request is sent.
            body.setLabelIndustryId(Integer.valueOf(industryId));
        }
        if (!StringUtils.isEmpty(cityId)) {
            body.setCityId(cityId);
        }
        if(cameFromCoc&&cocId!=null){
            body.setCurCocId(cocId);
        }
        repository.searchBusinessOrNews(body, new ResultCallback<BusinessAndNewsListBean>() {
            @Override
            public void onSuccess(BusinessAndNewsListBean data) {
                if (data != null) {
                    List<BusinessCommonBean> list = data.getList();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            // Each item is tagged with type 1 before the view receives the list.
                            list.get(i).setType(1);
                        }
                    }
                    // A null list inside a non-null response is passed on as null, the same as a
                    // null response.
                    view.showBusinessList(list);
                } else {
                    view.showBusinessList(null);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg, Throwable e) {
                // Every failure shows the message and ends the list load with null. Only a failure
                // on page 1 also fills the error page, which is what distinguishes a first load
                // from a later page.
                view.showMessage(errorMsg);
                view.showBusinessList(null);
                if (pageNo == 1) {
                    view.showError(errorCode, errorMsg);
                }
            }
        });
    }

}
