/*
 * Binds MineNewsActivity's four view fields to their ids in a source layout and nulls them on
 * unbind. Each lookup uses Utils.findRequiredViewAsType, which fails if the id is missing or of
 * the wrong type, citing the field name passed as text.
 */
package com.soldanix.bussinesscloud.ui.mine.mine_info;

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

public class MineNewsActivity_ViewBinding<T extends MineNewsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineNewsActivity_ViewBinding(T target, View source) {
    // Keeps target so that unbind can later clear the same object's fields.
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.errorPage = Utils.findRequiredViewAsType(source, R.id.errorPage, "field 'errorPage'", ErrorPage.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, since target is set to null at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.rvList = null;
    target.swipeRefreshLayout = null;
    target.errorPage = null;

    this.target = null;
  }
}
