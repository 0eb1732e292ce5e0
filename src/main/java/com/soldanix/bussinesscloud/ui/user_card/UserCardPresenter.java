/*
 * Shows one member's card in two independent loads: loadMemberInfo fetches the member through
 * ContactsModel and wraps the request in the view's loading indicator, while loadBusinessList
 * fetches one page of that member's posts through BusinessNewsModel with no indicator. Each answer
 * goes straight to the view, and errors go to showMessage. detachView disposes both models, so it
 * belongs at the end of the view's life.
 */
package com.soldanix.bussinesscloud.ui.user_card;

import com.soldanix.bussinesscloud.model.BusinessNewsModel;
import com.soldanix.bussinesscloud.model.ContactsModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.BusinessAndNewsListBean;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoByIdBean;

import java.util.List;

/**
 * Member card: the member with their chambers (ab/memberInfo), then page by page the business posts
 * they published (tr/mine).
 */
public class UserCardPresenter implements UserCardContract.Presenter {

    /**
     * Kept for the presenter's whole life; every callback reports to it, including ones that
     * arrive late.
     */
    private UserCardContract.UserCardView view;
    private ContactsModel contactsModel = new ContactsModel();
    private BusinessNewsModel businessNewsModel = new BusinessNewsModel();

    public UserCardPresenter(UserCardContract.UserCardView view) {
        this.view = view;
    }

    @Override
    public void loadMemberInfo(int memberId) {
        // Every path through the callback below turns the indicator off again, on success and on
        // error alike.
        view.showLoading(true);
        contactsModel.getMemberInfo(memberId, new ResultCallback<MemberInfoByIdBean>() {
            @Override
            public void onSuccess(MemberInfoByIdBean bean) {
                view.showLoading(false);
                view.showMemberInfo(bean);
            }

            @Override
            public void onError(String code, String msg, Throwable throwable) {
                view.showLoading(false);
                view.showMessage(msg);
            }
        });
    }

    /**
     * tr/mine: chanceType 2 (published), the member as curMemberId, trType 1 (business), 10 rows;
     * getBusinessList takes them as (chanceType, rows, curMemberId, trType, page).
     */
    @Override
    public void loadBusinessList(int page, int memberId) {
        // With these arguments, page 3 asks for rows 21 to 30 of the member's published business
        // posts, if pages count from 1.
        businessNewsModel.getBusinessList(2, 10, memberId, 1, page, new ResultCallback<BusinessAndNewsListBean>() {
            @Override
            public void onSuccess(BusinessAndNewsListBean data) {
                // A null body is treated like a null list, and both reach the view as null.
                List<BusinessCommonBean> list = data != null ? data.getList() : null;
                if (list != null) {
                    for (BusinessCommonBean bean : list) {
                        // Marks every row as a business item before the view receives it.
                        bean.setType(1);
                    }
                }
                view.showBusinessList(list);
            }

            @Override
            public void onError(String code, String msg, Throwable throwable) {
                view.showMessage(msg);
                // The view also gets a null list after an error, just as it does for an empty
                // body, so paging can settle either way.
                view.showBusinessList(null);
            }
        });
    }

    @Override
    public void detachView() {
        // Both models are disposed, whichever of the two loads may still be running.
        contactsModel.dispose();
        businessNewsModel.dispose();
    }
}
