package com.soldanix.bussinesscloud.ui.message.message_system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;

public class MessageSystemFragment_ViewBinding<T extends MessageSystemFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MessageSystemFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.memberRecyclerView = Utils.findRequiredViewAsType(source, R.id.memberRecyclerView, "field 'memberRecyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.errorPage = Utils.findRequiredViewAsType(source, R.id.errorPage, "field 'errorPage'", ErrorPage.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.memberRecyclerView = null;
        target.smartRefreshLayout = null;
        target.errorPage = null;

        this.target = null;
    }
}
