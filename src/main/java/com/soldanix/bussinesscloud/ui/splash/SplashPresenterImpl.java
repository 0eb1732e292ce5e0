/*
 * Splash presenter that holds no state and has an empty detachView.
 */
package com.soldanix.bussinesscloud.ui.splash;

public class SplashPresenterImpl implements SplashContract.Presenter {
    @Override
    public void detachView() {

    }

}
