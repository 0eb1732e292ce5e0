package com.soldanix.bussinesscloud.internal.base;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.soldanix.bussinesscloud.internal.widget.dialog.GifLoadingDialog;

/**
 * Fragment with a presenter. The subclass creates its presenter (it may have none and return
 * null) and hands it out through getPresenter; the presenter is detached on destroy.
 */
public abstract class MvpFragment extends Fragment implements BaseView {

    public static String FRAGMENT_TAG = "MvpFragment";

    protected abstract BasePresenter getPresenter();

    @Override
    public void showLoading(boolean show) {
        if (getActivity() == null) {
            return;
        }
        if (show) {
            GifLoadingDialog.show(getActivity());
        } else {
            GifLoadingDialog.dismiss(getActivity());
        }
    }

    @Override
    public void showToast(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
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
    public void onDestroy() {
        BasePresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
