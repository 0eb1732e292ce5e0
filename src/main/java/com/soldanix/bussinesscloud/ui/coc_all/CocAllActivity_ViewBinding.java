/*
 * Looks up the views of the chamber list screen by resource id inside a given root view and stores
 * each one in the matching field of the target activity. It clears those same fields again on
 * unbind. The constructor does every lookup up front, so each id must be present in the inflated
 * layout with the stated type, or construction stops with an error. Unbind nulls the fields and
 * then the stored target, so each binding can be cleared only once.
 */
package com.soldanix.bussinesscloud.ui.coc_all;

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
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;
import com.soldanix.bussinesscloud.internal.widget.city_and_trader_filter_view.CityAndTradeFilterView;

public class CocAllActivity_ViewBinding<T extends CocAllActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared, which
   * unbind checks for.
   */
  protected T target;

  @UiThread
  public CocAllActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.flTopView = Utils.findRequiredViewAsType(source, R.id.fl_top_view, "field 'flTopView'", FrameLayout.class);
    // The field keeps the name toolbaretail, matching its id exactly.
    target.toolbaretail = Utils.findRequiredViewAsType(source, R.id.toolbaretail, "field 'toolbaretail'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.rlMagicIndicator = Utils.findRequiredViewAsType(source, R.id.rl_magic_indicator, "field 'rlMagicIndicator'", RelativeLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivSearchBg = Utils.findRequiredViewAsType(source, R.id.iv_search_bg, "field 'ivSearchBg'", ImageView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.errorPage = Utils.findRequiredViewAsType(source, R.id.errorPage, "field 'errorPage'", ErrorPage.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The id filter_view differs from the field name; only the id decides which view is found.
    target.cityAndTradeFilterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'cityAndTradeFilterView'", CityAndTradeFilterView.class);
    // The city and industry rows use ids with a filter prefix, while their checkboxes below use
    // plain cb ids.
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_filter_city, "field 'llCity'", LinearLayout.class);
    target.llIndustry = Utils.findRequiredViewAsType(source, R.id.ll_filter_industry, "field 'llIndustry'", LinearLayout.class);
    target.cbCity = Utils.findRequiredViewAsType(source, R.id.cb_city, "field 'cbCity'", CheckBox.class);
    target.cbIndustry = Utils.findRequiredViewAsType(source, R.id.cb_industry, "field 'cbIndustry'", CheckBox.class);
    target.flFilter = Utils.findRequiredViewAsType(source, R.id.fl_filter, "field 'flFilter'", FrameLayout.class);
    target.clTopImage = Utils.findRequiredViewAsType(source, R.id.cl_top_image, "field 'clTopImage'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call reaches this throw, because the first call set the stored target to null at
    // the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each view reference is dropped so the activity no longer points at views after unbinding;
    // the list mirrors the constructor's order.
    target.ivBg = null;
    target.ivBack = null;
    target.rlBack = null;
    target.ivSearch = null;
    target.tvHint = null;
    target.flTopView = null;
    target.toolbaretail = null;
    target.toolbarLayout = null;
    target.rlTab = null;
    target.rlMagicIndicator = null;
    target.appBar = null;
    target.rvList = null;
    target.ivSearchBg = null;
    target.rlSearch = null;
    target.errorPage = null;
    target.smartRefreshLayout = null;
    target.cityAndTradeFilterView = null;
    target.llCity = null;
    target.llIndustry = null;
    target.cbCity = null;
    target.cbIndustry = null;
    target.flFilter = null;
    target.clTopImage = null;

    // Cleared last, after the fields, so the null check above catches every repeated call.
    this.target = null;
  }
}
