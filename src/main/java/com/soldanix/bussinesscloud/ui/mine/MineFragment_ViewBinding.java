/*
 * Connects a MineFragment's annotated fields to views in its inflated layout and sends clicks on
 * six of them to its onClick, then undoes all of that on unbind. The constructor looks up each
 * view by id in source and fails if one is missing or of the wrong type. The six clickable views
 * get a debounced listener and are also kept in this object's own fields. unbind nulls every
 * target field, removes the six listeners and clears target, so it can run only once. MineFragment
 * obtains it through ButterKnife.bind in onCreateView and releases it in onDestroyView.
 */
package com.soldanix.bussinesscloud.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.soldanix.bussinesscloud.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Clickable views are kept here (this one and the five below) so that unbind can clear their
   * listeners after the fragment's own fields have been nulled.
   */
  private View memberInfoView;

  private View systemSettingView;

  private View functionBusinessView;

  private View functionCircleView;

  private View functionMyCocView;

  private View serviceView;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
    // description, when the id is absent or the view is not of the given class.
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.flBox = Utils.findRequiredViewAsType(source, R.id.fl_box, "field 'flBox'", FlexboxLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // A clickable view is looked up once with findRequiredView and then cast, so the same View
    // object fills the field, the cached reference and the listener target. The description names
    // both the field and onClick for the error text.
    view = Utils.findRequiredView(source, R.id.cv_member_info, "field 'cvMemberInfo' and method 'onClick'");
    target.cvMemberInfo = Utils.castView(view, R.id.cv_member_info, "field 'cvMemberInfo'", CardView.class);
    memberInfoView = view;
    // DebouncingOnClickListener forwards a click to doClick, then ignores further clicks on any
    // debounced view until a re-enable posted to the main thread runs, so two quick taps open only
    // one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and target's onClick switches on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_setting, "field 'systemSetting' and method 'onClick'");
    target.systemSetting = Utils.castView(view, R.id.system_setting, "field 'systemSetting'", ImageView.class);
    systemSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFunctionTitle = Utils.findRequiredViewAsType(source, R.id.tv_function_title, "field 'tvFunctionTitle'", TextView.class);
    target.ivBusiness = Utils.findRequiredViewAsType(source, R.id.iv_business, "field 'ivBusiness'", ImageView.class);
    target.ivBusinessArrow = Utils.findRequiredViewAsType(source, R.id.iv_business_arrow, "field 'ivBusinessArrow'", ImageView.class);
    target.tvBusinessNum = Utils.findRequiredViewAsType(source, R.id.tv_business_num, "field 'tvBusinessNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_function_business, "field 'rlFunctionBusiness' and method 'onClick'");
    target.rlFunctionBusiness = Utils.castView(view, R.id.rl_function_business, "field 'rlFunctionBusiness'", RelativeLayout.class);
    functionBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
    target.ivCircleArrow = Utils.findRequiredViewAsType(source, R.id.iv_circle_arrow, "field 'ivCircleArrow'", ImageView.class);
    target.tvCircleNum = Utils.findRequiredViewAsType(source, R.id.tv_circle_num, "field 'tvCircleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_function_circle, "field 'rlFunctionCircle' and method 'onClick'");
    target.rlFunctionCircle = Utils.castView(view, R.id.rl_function_circle, "field 'rlFunctionCircle'", RelativeLayout.class);
    functionCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMyCoc = Utils.findRequiredViewAsType(source, R.id.iv_my_coc, "field 'ivMyCoc'", ImageView.class);
    target.ivMyCocArrow = Utils.findRequiredViewAsType(source, R.id.iv_my_coc_arrow, "field 'ivMyCocArrow'", ImageView.class);
    target.tvMyCocNum = Utils.findRequiredViewAsType(source, R.id.tv_my_coc_num, "field 'tvMyCocNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_function_my_coc, "field 'rlFunctionMyCoc' and method 'onClick'");
    target.rlFunctionMyCoc = Utils.castView(view, R.id.rl_function_my_coc, "field 'rlFunctionMyCoc'", RelativeLayout.class);
    functionMyCocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
    target.tvServiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_service_number, "field 'tvServiceNumber'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onClick'");
    target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Gives a clear IllegalStateException on a second call instead of a NullPointerException on
    // the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references lets the destroyed hierarchy be collected while the fragment
    // instance lives on, and makes later use of a stale view fail at once.
    target.rivHead = null;
    target.tvName = null;
    target.flBox = null;
    target.tvCompany = null;
    target.cvMemberInfo = null;
    target.systemSetting = null;
    target.tvFunctionTitle = null;
    target.ivBusiness = null;
    target.ivBusinessArrow = null;
    target.tvBusinessNum = null;
    target.rlFunctionBusiness = null;
    target.ivCircle = null;
    target.ivCircleArrow = null;
    target.tvCircleNum = null;
    target.rlFunctionCircle = null;
    target.ivMyCoc = null;
    target.ivMyCocArrow = null;
    target.tvMyCocNum = null;
    target.rlFunctionMyCoc = null;
    target.ivService = null;
    target.tvServiceNumber = null;
    target.tvServiceTime = null;
    target.rlService = null;
    target.tvPosition = null;

    // Each listener is an anonymous class that holds target, so removing it breaks the link from
    // the view back to the fragment.
    memberInfoView.setOnClickListener(null);
    memberInfoView = null;
    systemSettingView.setOnClickListener(null);
    systemSettingView = null;
    functionBusinessView.setOnClickListener(null);
    functionBusinessView = null;
    functionCircleView.setOnClickListener(null);
    functionCircleView = null;
    functionMyCocView.setOnClickListener(null);
    functionMyCocView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;

    // Cleared last, so the next unbind call hits the null check above.
    this.target = null;
  }
}
