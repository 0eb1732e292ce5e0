/*
 * Empty MVP view and presenter interfaces for the splash screen, adding nothing to the base types.
 */
package com.soldanix.bussinesscloud.ui.splash;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;

public class SplashContract {

    interface SplashView extends BaseView {

    }

    interface Presenter extends BasePresenter {
    }

}
