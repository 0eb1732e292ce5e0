// Stand-in for SmartRefreshLayout 1.x: api.RefreshFooter, the view shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** Shows the "no more data" state instead of the loading state. */
    boolean setNoMoreData(boolean noMoreData);
}
