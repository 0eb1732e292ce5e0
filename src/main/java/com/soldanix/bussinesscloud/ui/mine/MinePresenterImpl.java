package com.soldanix.bussinesscloud.ui.mine;

import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.model.MemberModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoBean;

/**
 * Loads the signed-in member's details (member/info/detail) for the "mine" tab and keeps the
 * stored member up to date with them, so the counts UserManager reports follow the server.
 */
public class MinePresenterImpl implements MineContract.MinePresenter {
    private MineContract.MineView view;
    private MemberModel memberModel;

    public MinePresenterImpl(MineContract.MineView view) {
        this.view = view;
        memberModel = new MemberModel();
    }

    @Override
    public void loadMemberInfo() {
        memberModel.getCurrentMember(new ResultCallback<MemberInfoBean>() {
            @Override
            public void onSuccess(MemberInfoBean bean) {
                UserManager.fillMemberInfo(bean);
                view.showMemberInfo(bean);
            }

            @Override
            public void onError(String code, String msg, Throwable throwable) {
                view.showToast(msg);
            }
        });
    }

    @Override
    public void detachView() {
        memberModel.dispose();
    }
}
