/*
 * Renders each CocInfoBean as one row of a chamber list: cover and logo images, name, a
 * description line, an industry label and one action button. Two flags set from outside choose how
 * the button looks. In add mode it shows the join state. Otherwise it shows the follow state
 * together with a progress bar. Taps on the button are passed to the adapter's child click
 * listener. The flags are read while a row binds, so a change affects only rows bound after it.
 */
package com.soldanix.bussinesscloud.ui.coc_all;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ImageLoader;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;

import java.util.List;

public class CocAllAdapter extends BaseQuickAdapter<CocInfoBean, BaseViewHolder> {

  private Context context;
  /**
   * When true, the button reflects getAddState and the progress bar is left untouched.
   */
  private boolean addMode;
  /**
   * Matters only in add mode and only for add state 3.
   */
  private boolean showDismissed;

  public CocAllAdapter(Context context, @NonNull List<CocInfoBean> data) {
    // The row layout must contain every view id that bindItem looks up.
    super(R.layout.item_bussinessarea2, data);
    this.context = context;
  }

  public void setAddMode(boolean addMode) {
    this.addMode = addMode;
  }

  public void setShowDismissed(boolean showDismissed) {
    this.showDismissed = showDismissed;
  }


  @Override
  protected void convert(BaseViewHolder helper, CocInfoBean item) {
    bindItem(helper, item);
  }


  protected void bindItem(BaseViewHolder helper, final CocInfoBean item) {
    ImageView item_busarea_background = helper.getView(R.id.item_busarea_background);
    // The same default cover drawable is given in both drawable slots; the logo below does the
    // same with its own default.
    ImageLoader.loadImage(context, item.getCoverPath(), R.drawable.ic_def_coc_cover, R.drawable.ic_def_coc_cover, item_busarea_background);
    RoundedImageView item_busarea_icon = helper.getView(R.id.item_busarea_icon);
    ImageLoader.loadImage(context, item.getLogoPath(), R.drawable.ic_def_coc_log, R.drawable.ic_def_coc_log, item_busarea_icon);
    helper.setText(R.id.item_busarea_name, item.getCocName());
    String cityName = StringUtils.formatProvince(item.getProvinceName());
    // If formatProvince yields an empty string, the raw province and city names are joined
    // instead.
    if (StringUtils.isEmpty(cityName)) {
      cityName = item.getProvinceName() + item.getCityName();
    }
    // The start date needs at least four characters; for a start date of 2015-06-01, the first
    // four give 2015, followed by a slash and the place name.
    helper.setText(R.id.item_busarea_des, context.getString(R.string.aty_businesslistitem_member) + item.getMemberSum() + context.getString(R.string.unit_ren) + context.getString(R.string.aty_businesslistitem_time) + item.getStartDate().substring(0, 4) + "/ " + cityName);
    int followState = item.getFollowState();
    helper.setText(R.id.tv_industry, item.getLabelIndustryName());
    RelativeLayout rl_follow = helper.getView(R.id.rl_follow);
    TextView tv_follow = helper.getView(R.id.tv_follow);
    ProgressBar pb = helper.getView(R.id.pb);
    if (addMode) {
      applyJoinState(rl_follow, tv_follow, item.getAddState());
    } else {
      // Any follow state other than 0 counts as followed.
      if (followState == 0) {
        showUnfollowed(rl_follow, tv_follow);
      } else {
        showFollowed(rl_follow, tv_follow);
      }
      // Progress bar visibility is set only in follow mode; in add mode it keeps whatever the
      // layout or an earlier bind left.
      if (item.isShowPB()){
        pb.setVisibility(View.VISIBLE);
      }else {
        pb.setVisibility(View.GONE);
      }
    }
    // Registers the button so a tap reaches the adapter's child click listener with this row's
    // position.
    helper.addOnClickListener(R.id.rl_follow);
  }

  /**
   * Used for any nonzero follow state.
   */
  private void showFollowed(RelativeLayout rl_follow, TextView tv_follow) {
    rl_follow.setBackgroundResource(R.drawable.shape_coc_un_follow_bg);
    tv_follow.setText(context.getString(R.string.already_attention));
  }

  private void showUnfollowed(RelativeLayout rl_follow, TextView tv_follow) {
    rl_follow.setBackgroundResource(R.drawable.shape_coc_follow_bg);
    tv_follow.setText(context.getString(R.string.attention_commerce));
  }

  /**
   * States 0 and 3 show the apply button, 1 shows joined and 2 shows under review; any other value
   * leaves the background and text as an earlier bind set them.
   */
  private void applyJoinState(RelativeLayout rl_follow, TextView tv_follow, int state) {
    switch (state) {
      case 0:
      case 3:
        //3 为已拒绝，仅在 showDismissed 为 true 时显示为已拒绝
        if (showDismissed && state == 3) {
          rl_follow.setBackgroundResource(R.drawable.shape_join_coc_turn_down);
          tv_follow.setText(context.getString(R.string.dismissed));
        } else {
          rl_follow.setBackgroundResource(R.drawable.shape_coc_follow_bg);
          tv_follow.setText(context.getString(R.string.team_apply_to_join));
        }
        break;
      case 1:
        rl_follow.setBackgroundResource(R.drawable.shape_has_join_coc_bg);
        tv_follow.setText(context.getString(R.string.joined));
        break;
      case 2:
        rl_follow.setBackgroundResource(R.drawable.shape_join_coc_under_review);
        tv_follow.setText(context.getString(R.string.under_reviewing));
        break;
    }

  }

}
