/*
 * Loads new members for a cocId through its own ContactsModel. It forwards either the data or the
 * error message to the view and turns the loading indicator off in both cases. detachView disposes
 * the model.
 */
package com.soldanix.bussinesscloud.ui.contact.new_member;

import com.soldanix.bussinesscloud.model.ContactsModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.NewMemberListBean;

/**
 * 新会员Presenter
 */

public class NewMemberPresenterImpl implements NewMemberContract.NewMemberPresenter {

    NewMemberContract.NewMemberView view;
    ContactsModel repository;

    public NewMemberPresenterImpl(NewMemberContract.NewMemberView view) {
        this.view = view;
        // Each presenter owns its model, so detachView affects only requests made here.
        repository = new ContactsModel();
    }

    @Override
    public void detachView() {
        repository.dispose();
    }

    @Override
    public void loadNewMembers(int cocId) {
        view.showLoading(true);
        repository.getNewMembers(cocId, new ResultCallback<NewMemberListBean>() {
            @Override
            public void onSuccess(NewMemberListBean data) {
                view.showLoading(false);
                // data is passed on even when null; the activity ignores a null result.
                view.showNewMembers(data);
            }

            @Override
            public void onError(String errCode, String message, Throwable throwable) {
                view.showLoading(false);
                view.showMessage(message);
            }
        });
    }

}
