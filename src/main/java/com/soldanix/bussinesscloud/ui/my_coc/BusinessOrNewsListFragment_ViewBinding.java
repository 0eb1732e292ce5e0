/*
 * Binds the fragment's view fields for ButterKnife: the constructor looks up each view by id in
 * the inflated root and assigns it to the matching field, and unbind sets those fields back to
 * null. The instance keeps the target only until unbind, and a second call to unbind throws.
 */
package com.soldanix.bussinesscloud.ui.my_coc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.widget.CommonBottomView;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;

public class BusinessOrNewsListFragment_ViewBinding<T extends BusinessOrNewsListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BusinessOrNewsListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", CommonBottomView.class);
    target.recyclerViewAll = Utils.findRequiredViewAsType(source, R.id.recyclerView_all, "field 'recyclerViewAll'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.errorPage = Utils.findRequiredViewAsType(source, R.id.errorPage, "field 'errorPage'", ErrorPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomBtn = null;
    target.recyclerViewAll = null;
    target.smartRefreshLayout = null;
    target.errorPage = null;

    // Dropping the reference marks the binding as used up.
    this.target = null;
  }
}
