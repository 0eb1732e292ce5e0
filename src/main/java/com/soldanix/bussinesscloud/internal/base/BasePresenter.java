package com.soldanix.bussinesscloud.internal.base;

/**
 * Presenter of an MVP screen. The screen calls detachView when it is destroyed; the presenter
 * then releases its models, so a request still running reports back to no view.
 */
public interface BasePresenter {

    void detachView();
}
