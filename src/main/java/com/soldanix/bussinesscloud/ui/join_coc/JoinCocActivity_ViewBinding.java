/*
 * Connects a JoinCocActivity to the views inside the given source view and routes clicks on eleven
 * of them to the activity's single onClick. The constructor looks up each required id, casts it to
 * the field's declared type, stores it on the target, and attaches a debouncing click listener
 * where a handler is bound. The private View fields keep the clickable views so that unbind can
 * detach those listeners later. Because both methods share the target reference, unbind works only
 * after construction and only once, and the second call throws.
 */
package com.soldanix.bussinesscloud.ui.join_coc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.widget.collapsingavatartoolbar.CollapsingAvatarToolbar;
import com.soldanix.bussinesscloud.ui.mine.PersonalItemView;

public class JoinCocActivity_ViewBinding<T extends JoinCocActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is the sign
   * that the bindings are already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for every other
   * private View field below.
   */
  private View tvBottomBtnView;

  private View itemBusareaBackgroundView;

  private View nameView;

  private View headPortraitView;

  private View companyNameView;

  private View jobView;

  private View industryView;

  private View regionView;

  private View detailAddressView;

  private View flChangeCocView;

  /**
   * The only reference to the rl_back view, since the activity has no field for it; without this
   * field its listener could not be detached.
   */
  private View backView;

  @UiThread
  public JoinCocActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split because the same view is needed twice: cast into the typed
    // field, and kept as a plain View for the listener. The description string names the field and
    // method in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_bottom_btn, "field 'tvBottomBtn' and method 'onClick'");
    target.tvBottomBtn = Utils.castView(view, R.id.tv_bottom_btn, "field 'tvBottomBtn'", TextView.class);
    tvBottomBtnView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished being handled, so a double tap does not open the same flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler use the combined find-and-cast call and are not kept in a
    // private field, because unbind has no listener to remove from them.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.catAvatar = Utils.findRequiredViewAsType(source, R.id.cat_avatar, "field 'catAvatar'", ImageView.class);
    target.catTitle = Utils.findRequiredViewAsType(source, R.id.cat_title, "field 'catTitle'", TextView.class);
    target.stuffContainer = Utils.findRequiredViewAsType(source, R.id.stuff_container, "field 'stuffContainer'", CollapsingAvatarToolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.item_busarea_background, "field 'itemBusareaBackground' and method 'onClick'");
    target.itemBusareaBackground = Utils.castView(view, R.id.item_busarea_background, "field 'itemBusareaBackground'", RoundedImageView.class);
    itemBusareaBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.itemBusareaIcon = Utils.findRequiredViewAsType(source, R.id.item_busarea_icon, "field 'itemBusareaIcon'", RoundedImageView.class);
    target.itemBusareaName = Utils.findRequiredViewAsType(source, R.id.item_busarea_name, "field 'itemBusareaName'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.itemBusareaDes = Utils.findRequiredViewAsType(source, R.id.item_busarea_des, "field 'itemBusareaDes'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlFollow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
    target.itemBusareaMain = Utils.findRequiredViewAsType(source, R.id.item_busarea_main, "field 'itemBusareaMain'", RelativeLayout.class);
    // Seven PersonalItemView rows, from name to detailAddress, share the one onClick with the
    // bottom button, the background image, the change view and the back view, so the activity must
    // tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", PersonalItemView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.headPortrait, "field 'headPortrait' and method 'onClick'");
    target.headPortrait = Utils.castView(view, R.id.headPortrait, "field 'headPortrait'", PersonalItemView.class);
    headPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.companyName, "field 'companyName' and method 'onClick'");
    target.companyName = Utils.castView(view, R.id.companyName, "field 'companyName'", PersonalItemView.class);
    companyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.job, "field 'job' and method 'onClick'");
    target.job = Utils.castView(view, R.id.job, "field 'job'", PersonalItemView.class);
    jobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.industry, "field 'industry' and method 'onClick'");
    target.industry = Utils.castView(view, R.id.industry, "field 'industry'", PersonalItemView.class);
    industryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.region, "field 'region' and method 'onClick'");
    target.region = Utils.castView(view, R.id.region, "field 'region'", PersonalItemView.class);
    regionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailAddress, "field 'detailAddress' and method 'onClick'");
    target.detailAddress = Utils.castView(view, R.id.detailAddress, "field 'detailAddress'", PersonalItemView.class);
    detailAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mainContent is bound between the clickable rows and flChangeCoc; the order of lookups does
    // not matter, as each reads its own id from source.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_change_coc, "field 'flChangeCoc' and method 'onClick'");
    target.flChangeCoc = Utils.castView(view, R.id.fl_change_coc, "field 'flChangeCoc'", FrameLayout.class);
    flChangeCocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.rlChoseCoc = Utils.findRequiredViewAsType(source, R.id.rl_chose_coc, "field 'rlChoseCoc'", LinearLayout.class);
    // Only a click handler is bound here, so no cast is made and the activity gets no field for
    // rl_back.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears everything the constructor set up; callers must call it once, usually when the activity
   * is destroyed, and overriding code must call the super version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and fails at once instead of hitting null
    // private View fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields stops the activity from holding the view tree; code that
    // reads these fields after unbind gets null.
    target.tvBottomBtn = null;
    target.rlBottom = null;
    target.toolbar = null;
    target.catAvatar = null;
    target.catTitle = null;
    target.stuffContainer = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.itemBusareaBackground = null;
    target.itemBusareaIcon = null;
    target.itemBusareaName = null;
    target.tvIndustry = null;
    target.itemBusareaDes = null;
    target.tvFollow = null;
    target.pb = null;
    target.rlFollow = null;
    target.itemBusareaMain = null;
    target.name = null;
    target.headPortrait = null;
    target.companyName = null;
    target.job = null;
    target.industry = null;
    target.region = null;
    target.detailAddress = null;
    target.mainContent = null;
    target.flChangeCoc = null;
    target.flTitle = null;
    target.rlChoseCoc = null;

    // Each listener is removed before its field is nulled, since the anonymous listener holds the
    // target; reversing the two steps would throw a NullPointerException.
    tvBottomBtnView.setOnClickListener(null);
    tvBottomBtnView = null;
    itemBusareaBackgroundView.setOnClickListener(null);
    itemBusareaBackgroundView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    headPortraitView.setOnClickListener(null);
    headPortraitView = null;
    companyNameView.setOnClickListener(null);
    companyNameView = null;
    jobView.setOnClickListener(null);
    jobView = null;
    industryView.setOnClickListener(null);
    industryView = null;
    regionView.setOnClickListener(null);
    regionView = null;
    detailAddressView.setOnClickListener(null);
    detailAddressView = null;
    flChangeCocView.setOnClickListener(null);
    flChangeCocView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
