/*
 * Connects ShareDialogFragment to its inflated layout. The constructor assigns the RecyclerView
 * field and attaches debouncing click listeners to the cancel button and the space view, each
 * forwarding to target.onClick. unbind undoes each step and nulls target, so a second call throws
 * IllegalStateException.
 */
package com.soldanix.bussinesscloud.internal.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanix.bussinesscloud.R;

public class ShareDialogFragment_ViewBinding<T extends ShareDialogFragment> implements Unbinder {
  protected T target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View view2131297431;

  private View view2131297263;

  @UiThread
  public ShareDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The required-view lookup fails with an exception if the layout lacks this id or the view has
    // the wrong type.
    target.rvShareMenu = Utils.findRequiredViewAsType(source, R.id.rv_share_menu, "field 'rvShareMenu'", RecyclerView.class);
    view2131297431 = Utils.findRequiredView(source, R.id.tv_cancle_btn, "method 'onClick'");
    view2131297431.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131297263 = Utils.findRequiredView(source, R.id.space, "method 'onClick'");
    view2131297263.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvShareMenu = null;

    view2131297431.setOnClickListener(null);
    view2131297431 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;

    // Cleared last; the null check above relies on this to detect a repeated unbind.
    this.target = null;
  }
}
