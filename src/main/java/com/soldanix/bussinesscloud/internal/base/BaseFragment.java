package com.soldanix.bussinesscloud.internal.base;

/**
 * Tab fragment. onVisible runs each time the fragment is shown: when resumed while shown, when a
 * pager makes it the current page and when a transaction shows it again. It may run before the
 * view exists; refreshData runs from it only once the view is there.
 */
public abstract class BaseFragment extends MvpFragment {

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        }
    }

    public void onVisible() {
        if (getView() != null) {
            refreshData();
        }
    }

    public void refreshData() {
    }

    /**
     * Closes the screen that hosts this fragment.
     */
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
