package com.soldanix.bussinesscloud.internal.base;

import android.content.Context;

/**
 * View of an MVP screen: what every presenter may call on its screen.
 */
public interface BaseView {

    void showLoading(boolean show);

    void showToast(String message);

    void showMessage(String message);

    void showError(String message);

    Context getContext();
}
