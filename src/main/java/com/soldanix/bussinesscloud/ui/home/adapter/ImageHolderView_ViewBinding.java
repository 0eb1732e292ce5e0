/*
 * Fills ImageHolderView's imageView from the inflated page. unbind clears it, and a second unbind
 * call throws IllegalStateException because the target is already null.
 */
package com.soldanix.bussinesscloud.ui.home.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanix.bussinesscloud.R;

public class ImageHolderView_ViewBinding<T extends ImageHolderView> implements Unbinder {
  protected T target;

  @UiThread
  public ImageHolderView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if iv_banner is missing from the source view or is not an
    // ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    this.target = null;
  }
}
