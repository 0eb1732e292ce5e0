package com.soldanix.bussinesscloud.internal.base;

/**
 * Pager fragment that loads when the user sees it: lazyLoad runs each time the page is
 * shown with its view created (resumed while it is the current page, or made the current page
 * while resumed), so a page never shown loads nothing.
 */
public abstract class BaseLazyFragment extends MvpFragment {

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            lazyLoad();
        }
    }

    protected void lazyLoad() {
    }
}
