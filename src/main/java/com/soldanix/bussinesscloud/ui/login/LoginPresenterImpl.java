/*
 * Presenter for the phone entry step: it asks the member model to send a verification code and
 * steers the view from the result. Loading is shown before the request and hidden on both
 * outcomes, and detachView disposes the model.
 */
package com.soldanix.bussinesscloud.ui.login;

import com.soldanix.bussinesscloud.model.MemberModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;

public class LoginPresenterImpl implements LoginContract.LoginPresenter {

    private LoginContract.LoginView view;
    private MemberModel loginModel;

    public LoginPresenterImpl(LoginContract.LoginView view) {
        this.view = view;
        loginModel = new MemberModel();
    }


    @Override
    public void checkAccount(String phone) {
        view.showLoading(true);
        loginModel.sendVerificationCode(phone, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                view.showLoading(false);
                view.goToRegister();

            }

            @Override
            public void onError(String errorCode, String errorString, Throwable e) {
                view.showLoading(false);
                view.showToast(errorString);
                // Error code 001003 still leads to the register screen, after the error text has
                // been shown as a toast.
                if (errorCode.equals("001003")) {
                    view.goToRegister();
                }
            }
        });
    }

    @Override
    public void detachView() {
        loginModel.dispose();
    }
}
