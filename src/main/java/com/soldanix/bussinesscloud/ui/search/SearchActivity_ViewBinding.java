/*
 * Binds the eight view fields of SearchActivity from an inflated view tree and clears them again.
 * The constructor looks up each id in source and casts the view to the field's type, and fails if
 * a view is missing or of another type; the quoted field name appears in that failure's message.
 * unbind nulls every field and the stored target, so it works once, and a second call throws
 * IllegalStateException. Views must therefore be used only between binding and unbinding.
 */
package com.soldanix.bussinesscloud.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Kept until unbind; null marks bindings that are already cleared.
   */
  protected T target;

  @UiThread
  public SearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails at once if the layout lacks the id, rather than leaving a null
    // field.
    target.commonSearchIv = Utils.findRequiredViewAsType(source, R.id.common_search_iv, "field 'commonSearchIv'", ImageView.class);
    target.commonSearchEt = Utils.findRequiredViewAsType(source, R.id.common_search_et, "field 'commonSearchEt'", EditText.class);
    target.registerAccountDelete = Utils.findRequiredViewAsType(source, R.id.register_account_delete, "field 'registerAccountDelete'", ImageButton.class);
    target.commonSearchTv = Utils.findRequiredViewAsType(source, R.id.common_search_tv, "field 'commonSearchTv'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.errorPage = Utils.findRequiredViewAsType(source, R.id.errorPage, "field 'errorPage'", ErrorPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise touch a target already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    // Nulling the fields drops the activity's references to its views.
    target.commonSearchIv = null;
    target.commonSearchEt = null;
    target.registerAccountDelete = null;
    target.commonSearchTv = null;
    target.flTitle = null;
    target.rvList = null;
    target.smartRefreshLayout = null;
    target.errorPage = null;

    // Clearing target here makes any later unbind call hit the guard above.
    this.target = null;
  }
}
