/*
 * Declares the verification step's view and presenter: the presenter resends a code or logs in
 * with phone and code, and the view then opens the main screen.
 */
package com.soldanix.bussinesscloud.ui.login;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;

public interface VerifyCodeContract {
    interface VerifyCodeView extends BaseView {

        void goToMain();

    }

    interface VerifyCodePresenter extends BasePresenter {

        void resendCode(String phone);

        void login(String phone, String code);


    }

}
