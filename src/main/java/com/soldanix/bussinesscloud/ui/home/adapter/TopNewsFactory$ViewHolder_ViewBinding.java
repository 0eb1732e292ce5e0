/*
 * ButterKnife binding for TopNewsFactory.ViewHolder: the constructor looks up tv_desc in the
 * source view and stores it in the holder's tvDesc, and unbind clears that field and the target.
 */
package com.soldanix.bussinesscloud.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanix.bussinesscloud.R;

public class TopNewsFactory$ViewHolder_ViewBinding<T extends TopNewsFactory.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TopNewsFactory$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no tv_desc view or it is not a TextView.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDesc = null;

    this.target = null;
  }
}
