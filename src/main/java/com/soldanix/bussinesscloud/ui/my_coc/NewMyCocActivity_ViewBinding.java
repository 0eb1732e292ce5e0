/*
 * Wires each view field of a NewMyCocActivity, or a subclass through T, to the view with the
 * matching id under source. unbind clears those fields again. The constructor must run once the
 * layout that contains every listed id is attached under source, because every lookup is required.
 * Each binding object can be unbound only once.
 */
package com.soldanix.bussinesscloud.ui.my_coc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.soldanix.bussinesscloud.R;

public class NewMyCocActivity_ViewBinding<T extends NewMyCocActivity> implements Unbinder {
    /**
     * Kept so unbind can reach the same activity; protected so subclasses can use it.
     */
    protected T target;

    /**
     * Each findRequiredViewAsType call looks up the id under source and casts the view to the
     * given class. ButterKnife throws IllegalStateException, naming the quoted field, when the id
     * is missing or the view has another type. So a single absent or mismatched view fails the
     * whole binding.
     */
    @UiThread
    public NewMyCocActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivCocLogo = Utils.findRequiredViewAsType(source, R.id.iv_coc_logo, "field 'ivCocLogo'", RoundedImageView.class);
        target.tvCocName = Utils.findRequiredViewAsType(source, R.id.tv_coc_name, "field 'tvCocName'", TextView.class);
        target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        // Bound without a type, so any View with this id qualifies.
        target.minddleLine = Utils.findRequiredView(source, R.id.minddle_line, "field 'minddleLine'");
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCocMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_coc_member_num, "field 'tvCocMemberNum'", TextView.class);
        target.ivMoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_more_icon, "field 'ivMoreIcon'", ImageView.class);
        target.rlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
        target.tvMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_title, "field 'tvMemberTitle'", TextView.class);
        target.rvMemberList = Utils.findRequiredViewAsType(source, R.id.rv_member_list, "field 'rvMemberList'", RecyclerView.class);
        // The lookup goes by the id ic_back, not by the field name, so the layout must keep that
        // id.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTopView = Utils.findRequiredViewAsType(source, R.id.rl_top_view, "field 'rlTopView'", RelativeLayout.class);
        target.flTopView = Utils.findRequiredViewAsType(source, R.id.fl_top_view, "field 'flTopView'", FrameLayout.class);
        target.toolbaretail = Utils.findRequiredViewAsType(source, R.id.toolbaretail, "field 'toolbaretail'", Toolbar.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        // Two separate CommonTabLayout fields are bound from different ids, here and at
        // item_common_tab_layout.
        target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'commonTabLayout'", CommonTabLayout.class);
        target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
        target.tvTitleFirst = Utils.findRequiredViewAsType(source, R.id.tv_title_first, "field 'tvTitleFirst'", TextView.class);
        target.itemCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.item_common_tab_layout, "field 'itemCommonTabLayout'", CommonTabLayout.class);
        target.rlFirstTitle = Utils.findRequiredViewAsType(source, R.id.rl_first_title, "field 'rlFirstTitle'", RelativeLayout.class);
        target.rlMagicIndicator = Utils.findRequiredViewAsType(source, R.id.rl_magic_indicator, "field 'rlMagicIndicator'", RelativeLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
        target.rlFollow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.tvBottomBtn = Utils.findRequiredViewAsType(source, R.id.tv_bottom_btn, "field 'tvBottomBtn'", TextView.class);
        // Bound as FrameLayout, so the element with id rl_top_title must be a FrameLayout or a
        // subclass, or the cast check throws.
        target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", FrameLayout.class);
    }

    /**
     * CallSuper requires a subclass overriding unbind to call this method, because this is where
     * the fields are cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind has already run for this binding.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the activity's references to these views, so they are not held
        // after unbind; the order does not matter.
        target.ivBg = null;
        target.ivCocLogo = null;
        target.tvCocName = null;
        target.tvIndustry = null;
        target.minddleLine = null;
        target.tvTime = null;
        target.tvCocMemberNum = null;
        target.ivMoreIcon = null;
        target.rlMore = null;
        target.tvMemberTitle = null;
        target.rvMemberList = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.rlTopView = null;
        target.flTopView = null;
        target.toolbaretail = null;
        target.toolbarLayout = null;
        target.commonTabLayout = null;
        target.rlTab = null;
        target.tvTitleFirst = null;
        target.itemCommonTabLayout = null;
        target.rlFirstTitle = null;
        target.rlMagicIndicator = null;
        target.appBar = null;
        target.rvList = null;
        target.ivFollow = null;
        target.rlFollow = null;
        target.rlBottom = null;
        target.rlBack = null;
        target.tvFollow = null;
        target.tvBottomBtn = null;
        target.rlTopTitle = null;

        // Clearing target makes any later unbind throw, and drops this object's reference to the
        // activity.
        this.target = null;
    }
}
