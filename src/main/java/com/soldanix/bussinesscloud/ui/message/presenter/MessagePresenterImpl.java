package com.soldanix.bussinesscloud.ui.message.presenter;

import com.soldanix.bussinesscloud.model.CocModel;
import com.soldanix.bussinesscloud.model.MemberModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoBean;
import com.soldanix.bussinesscloud.ui.message.contract.MessageContract;

import java.util.List;

/**
 * Loads the member's profile (member/info/detail) and chambers (coc/queryMyCoc) for the chat.
 */
public class MessagePresenterImpl implements MessageContract.MessagePresenter {
    private MessageContract.MessageView view;
    private MemberModel memberModel;
    private CocModel cocModel;

    public MessagePresenterImpl(MessageContract.MessageView view) {
        this.view = view;
        memberModel = new MemberModel();
        cocModel = new CocModel();
    }

    @Override
    public void loadMemberInfo() {
        memberModel.getCurrentMember(new ResultCallback<MemberInfoBean>() {
            @Override
            public void onSuccess(MemberInfoBean result) {
                view.showMemberInfo(result);
            }

            @Override
            public void onError(String code, String msg, Throwable e) {
                view.showToast(msg);
            }
        });
    }

    @Override
    public void loadCocList() {
        cocModel.getCocList(new ResultCallback<List<CocInfoBean>>() {
            @Override
            public void onSuccess(List<CocInfoBean> result) {
                view.showCocList(result);
            }

            @Override
            public void onError(String code, String msg, Throwable e) {
                view.showToast(msg);
            }
        });
    }

    @Override
    public void detachView() {
        memberModel.dispose();
        cocModel.dispose();
    }
}
