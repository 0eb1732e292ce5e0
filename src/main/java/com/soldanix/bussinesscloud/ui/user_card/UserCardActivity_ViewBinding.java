/*
 * ButterKnife binding for UserCardActivity. The constructor finds five views by id in the source
 * view and assigns them to the matching fields. unbind sets those fields and the target to null.
 */
package com.soldanix.bussinesscloud.ui.user_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.widget.TitleBar;

public class UserCardActivity_ViewBinding<T extends UserCardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing from the layout,
    // so each of these five ids must exist in the activity layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.recyclerViewChance = Utils.findRequiredViewAsType(source, R.id.recyclerView_chance, "field 'recyclerViewChance'", RecyclerView.class);
    target.tvSendMsg = Utils.findRequiredViewAsType(source, R.id.tv_send_msg, "field 'tvSendMsg'", TextView.class);
    target.shareRoot = Utils.findRequiredViewAsType(source, R.id.share_root, "field 'shareRoot'", LinearLayout.class);
    // The swipeRefreshLayout id is bound to the smartRefreshLayout field as a SmartRefreshLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.recyclerViewChance = null;
    target.tvSendMsg = null;
    target.shareRoot = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
