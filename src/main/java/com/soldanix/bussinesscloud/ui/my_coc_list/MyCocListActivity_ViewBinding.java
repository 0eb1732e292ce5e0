/*
 * Binds MyCocListActivity's four view fields to views found by id under a given root view, and
 * clears them again. Every lookup is required, so the layout must already be set and must contain
 * each id with the matching view type, or the constructor throws. unbind nulls every field and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package com.soldanix.bussinesscloud.ui.my_coc_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;
import com.soldanix.bussinesscloud.internal.widget.TitleBar;

public class MyCocListActivity_ViewBinding<T extends MyCocListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyCocListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup names its field in the message, so a missing or mistyped view is reported by
        // field name.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.rvCocList = Utils.findRequiredViewAsType(source, R.id.rv_coc_list, "field 'rvCocList'", RecyclerView.class);
        target.errorPage = Utils.findRequiredViewAsType(source, R.id.errorPage, "field 'errorPage'", ErrorPage.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.rvCocList = null;
        target.errorPage = null;
        target.smartRefreshLayout = null;

        this.target = null;
    }
}
