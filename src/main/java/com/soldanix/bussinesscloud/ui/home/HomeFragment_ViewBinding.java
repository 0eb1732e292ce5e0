/*
 * Binds the home fragment's views to its fields and routes two clicks to its onClick. The
 * constructor finds each required view in source, casts it and stores it on target, and the avatar
 * and search views also get debouncing listeners. Those two views are kept here so that unbind can
 * detach their listeners. unbind then nulls every bound field and finally target itself.
 */
package com.soldanix.bussinesscloud.ui.home;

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

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  private View catAvatarView;

  private View searchRootView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or has the wrong type; the quoted text
    // names the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlMagicIndicator = Utils.findRequiredViewAsType(source, R.id.rl_magic_indicator, "field 'rlMagicIndicator'", RelativeLayout.class);
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'commonTabLayout'", CommonTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cat_avatar, "field 'catAvatar' and method 'onClick'");
    target.catAvatar = Utils.castView(view, R.id.cat_avatar, "field 'catAvatar'", ImageView.class);
    catAvatarView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.errorPage = Utils.findRequiredViewAsType(source, R.id.errorPage, "field 'errorPage'", ErrorPage.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The search root is wired the same way as the avatar, to the same onClick.
    view = Utils.findRequiredView(source, R.id.rl_search_root, "field 'rlSearchRoot' and method 'onClick'");
    target.rlSearchRoot = Utils.castView(view, R.id.rl_search_root, "field 'rlSearchRoot'", RelativeLayout.class);
    searchRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rlTitleContent = Utils.findRequiredViewAsType(source, R.id.rl_title_content, "field 'rlTitleContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.rlMagicIndicator = null;
    target.commonTabLayout = null;
    target.catAvatar = null;
    target.errorPage = null;
    target.flTitle = null;
    target.smartRefreshLayout = null;
    target.rlSearchRoot = null;
    target.tvHint = null;
    target.rlTitleContent = null;

    // Removing the listeners drops their references to the fragment before the view references are
    // cleared.
    catAvatarView.setOnClickListener(null);
    catAvatarView = null;
    searchRootView.setOnClickListener(null);
    searchRootView = null;

    this.target = null;
  }
}
