/*
 * Binds the business-chance screen's views into the fields of a BusinessChanceActivity and routes
 * clicks from seven of them to the activity's single onClick(View). The constructor looks up every
 * view by id under source and casts it to the field's type. It also keeps each clickable view in
 * its own private field. unbind reverses this: it nulls every target field, detaches the seven
 * listeners and drops the target. The pair must therefore run constructor first and unbind at most
 * once.
 */
package com.soldanix.bussinesscloud.ui.business_chance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;
import com.soldanix.bussinesscloud.internal.widget.city_and_trader_filter_view.CityAndTradeFilterView;

public class BusinessChanceActivity_ViewBinding<T extends BusinessChanceActivity> implements Unbinder {
  /**
   * The bound activity is non-null from construction until unbind clears it, and unbind relies on
   * that to detect a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the back listener; the other six click-view fields below serve
   * the same purpose for their views.
   */
  private View backClickView;

  private View searchClickView;

  private View rightClickView;

  private View industryClickView;

  private View industryFilterClickView;

  private View cityClickView;

  private View cityFilterClickView;

  @UiThread
  public BusinessChanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvFirstTitle = Utils.findRequiredViewAsType(source, R.id.tv_first_title, "field 'tvFirstTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.clTopImage = Utils.findRequiredViewAsType(source, R.id.cl_top_image, "field 'clTopImage'", ConstraintLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Clickable views are fetched as plain Views first so that the same instance can be cast into
    // the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    backClickView = view;
    // Butter Knife's debouncing listener ignores further clicks from any such listener until it
    // re-enables itself on the next main-thread pass, so a rapid double tap reaches onClick once.
    // All seven listeners forward to the same method, which must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSearchBg = Utils.findRequiredViewAsType(source, R.id.iv_search_bg, "field 'ivSearchBg'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flTopView = Utils.findRequiredViewAsType(source, R.id.fl_top_view, "field 'flTopView'", FrameLayout.class);
    target.toolbaretail = Utils.findRequiredViewAsType(source, R.id.toolbaretail, "field 'toolbaretail'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_industry, "field 'cbIndustry' and method 'onClick'");
    target.cbIndustry = Utils.castView(view, R.id.cb_industry, "field 'cbIndustry'", CheckBox.class);
    industryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_industry, "field 'llFilterIndustry' and method 'onClick'");
    target.llFilterIndustry = Utils.castView(view, R.id.ll_filter_industry, "field 'llFilterIndustry'", LinearLayout.class);
    industryFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_city, "field 'cbCity' and method 'onClick'");
    target.cbCity = Utils.castView(view, R.id.cb_city, "field 'cbCity'", CheckBox.class);
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_city, "field 'llFilterCity' and method 'onClick'");
    target.llFilterCity = Utils.castView(view, R.id.ll_filter_city, "field 'llFilterCity'", LinearLayout.class);
    cityFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are bound without listeners.
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.rlMagicIndicator = Utils.findRequiredViewAsType(source, R.id.rl_magic_indicator, "field 'rlMagicIndicator'", RelativeLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.errorPage = Utils.findRequiredViewAsType(source, R.id.errorPage, "field 'errorPage'", ErrorPage.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filterView'", CityAndTradeFilterView.class);
    target.flFilter = Utils.findRequiredViewAsType(source, R.id.fl_filter, "field 'flFilter'", FrameLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.tvCenterTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_center_title_sub, "field 'tvCenterTitleSub'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local so the null check and the field clearing work on one reference.
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields releases the activity's hold on its views once the binding is undone.
    target.ivBg = null;
    target.tvFirstTitle = null;
    target.tvSubTitle = null;
    target.clTopImage = null;
    target.ivBack = null;
    target.rlBack = null;
    target.ivSearchBg = null;
    target.ivSearch = null;
    target.tvHint = null;
    target.rlSearch = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlRight = null;
    target.flTopView = null;
    target.toolbaretail = null;
    target.toolbarLayout = null;
    target.cbIndustry = null;
    target.llFilterIndustry = null;
    target.cbCity = null;
    target.llFilterCity = null;
    target.rlTab = null;
    target.rlMagicIndicator = null;
    target.appBar = null;
    target.rvList = null;
    target.smartRefreshLayout = null;
    target.errorPage = null;
    target.filterView = null;
    target.flFilter = null;
    target.rlTitle = null;
    target.tvCenterTitle = null;
    target.tvCenterTitleSub = null;

    // Listeners are removed too, because each anonymous listener captures target and would keep
    // the activity reachable from its views. No null checks are needed, since the constructor set
    // all seven fields or threw.
    backClickView.setOnClickListener(null);
    backClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    industryClickView.setOnClickListener(null);
    industryClickView = null;
    industryFilterClickView.setOnClickListener(null);
    industryFilterClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    cityFilterClickView.setOnClickListener(null);
    cityFilterClickView = null;

    // Cleared last, which marks the binding as spent.
    this.target = null;
  }
}
