/*
 * Binds the JoinCocResultActivity's six views from the source view and attaches debounced click
 * listeners to the two that have a handler, both calling the activity's onClick. The constructor
 * fills the fields, and unbind clears them and detaches both listeners once; a second unbind
 * throws because the target is already null.
 */
package com.soldanix.bussinesscloud.ui.join_coc.join_coc_result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanix.bussinesscloud.R;

public class JoinCocResultActivity_ViewBinding<T extends JoinCocResultActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach this view's listener; ivCloseView serves the same purpose.
   */
  private View tvKnowBtnView;

  private View ivCloseView;

  /**
   * Any missing id or wrongly typed view makes the constructor throw before later bindings are
   * set.
   */
  @UiThread
  public JoinCocResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    target.tvSubmitSuccess = Utils.findRequiredViewAsType(source, R.id.tv_submit_success, "field 'tvSubmitSuccess'", TextView.class);
    target.tvSubmitSub = Utils.findRequiredViewAsType(source, R.id.tv_submit_sub, "field 'tvSubmitSub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_know_btn, "field 'tvKnowBtn' and method 'onClick'");
    target.tvKnowBtn = Utils.castView(view, R.id.tv_know_btn, "field 'tvKnowBtn'", TextView.class);
    tvKnowBtnView = view;
    // Repeat taps arriving before the last click is handled are dropped, so MainActivity is not
    // started twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and the private View fields are null too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flTitle = null;
    target.ivSuccess = null;
    target.tvSubmitSuccess = null;
    target.tvSubmitSub = null;
    target.tvKnowBtn = null;
    target.ivClose = null;

    // Removing the listeners drops their references to the activity before the fields are cleared;
    // nulling first would lead to a NullPointerException.
    tvKnowBtnView.setOnClickListener(null);
    tvKnowBtnView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    // Set last so any further unbind call fails at the guard.
    this.target = null;
  }
}
