/*
 * Connects BussinessDetailActivity's view fields to views found by id under the given root, and
 * sends clicks on the send-message button to the activity's onClick. The constructor looks up
 * every listed view and throws if one is missing or has the wrong type. unbind nulls the same
 * fields, removes the click listener and clears the target, so it works only once.
 */
package com.soldanix.bussinesscloud.ui.business_detial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.widget.CustomRoundView;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;

/**
 * The type parameter lets the same binding serve the activity or a subclass of it.
 */
public class BussinessDetailActivity_ViewBinding<T extends BussinessDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View sendMessageClickView;

  /**
   * Must run on the UI thread. findRequiredView throws with the quoted field name when an id is
   * absent, so the layout must contain every id used below.
   */
  @UiThread
  public BussinessDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.rvImageList = Utils.findRequiredViewAsType(source, R.id.rv_image_list, "field 'rvImageList'", RecyclerView.class);
    // The send button is looked up once as a plain view, cast to TextView for the field, and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_send_message_btn, "field 'tvSendMessageBtn' and method 'onClick'");
    target.tvSendMessageBtn = Utils.castView(view, R.id.tv_send_message_btn, "field 'tvSendMessageBtn'", TextView.class);
    sendMessageClickView = view;
    // The debouncing listener lets a rapid double tap call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlTitleCotent = Utils.findRequiredViewAsType(source, R.id.rl_title_cotent, "field 'rlTitleCotent'", RelativeLayout.class);
    target.crvTitleHeadView = Utils.findRequiredViewAsType(source, R.id.crv_title_head_view, "field 'crvTitleHeadView'", CustomRoundView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleCompanyAndPosition = Utils.findRequiredViewAsType(source, R.id.tv_title_company_and_position, "field 'tvTitleCompanyAndPosition'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.errorPage = Utils.findRequiredViewAsType(source, R.id.errorPage, "field 'errorPage'", ErrorPage.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flTitle = null;
    target.rvImageList = null;
    target.tvSendMessageBtn = null;
    target.rlBottom = null;
    target.rlTitleCotent = null;
    target.crvTitleHeadView = null;
    target.tvTitleName = null;
    target.tvTitleCompanyAndPosition = null;
    target.rlBack = null;
    target.llTitle = null;
    target.errorPage = null;
    target.ivBack = null;

    // Removing the listener means the view no longer holds the activity through it.
    sendMessageClickView.setOnClickListener(null);
    sendMessageClickView = null;

    this.target = null;
  }
}
