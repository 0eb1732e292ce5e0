package com.soldanix.bussinesscloud.internal.base;

import android.content.Context;
import android.widget.Toast;

import com.soldanix.bussinesscloud.internal.widget.dialog.GifLoadingDialog;

/**
 * Screen with a presenter. The subclass creates its presenter in onCreate (it may have none and
 * return null) and hands it out through getPresenter; the presenter is detached on destroy.
 */
public abstract class BaseMvpActivity extends BaseActivity implements BaseView {

    protected abstract BasePresenter getPresenter();

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            GifLoadingDialog.show(this);
        } else {
            GifLoadingDialog.dismiss(this);
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        BasePresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
