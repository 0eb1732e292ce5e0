/*
 * Declares the login screen's view and presenter pair: the presenter checks a phone number, and
 * the view moves on to registration.
 */
package com.soldanix.bussinesscloud.ui.login;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;

public interface LoginContract {
    interface LoginView extends BaseView {

        void goToRegister();

    }

    interface LoginPresenter extends BasePresenter {

        void checkAccount(String phone);


    }

}
