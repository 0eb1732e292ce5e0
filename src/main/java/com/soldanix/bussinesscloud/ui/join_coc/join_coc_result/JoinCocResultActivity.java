/*
 * Shows a fixed result screen and sends the user to the home tab of MainActivity when either its
 * button or its close icon is tapped.
 */
package com.soldanix.bussinesscloud.ui.join_coc.join_coc_result;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldanix.bussinesscloud.MainActivity;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.StatusBarUtils;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;

public class JoinCocResultActivity extends BaseMvpActivity {

  @BindView(R.id.fl_title)
  FrameLayout flTitle;
  @BindView(R.id.iv_success)
  ImageView ivSuccess;
  @BindView(R.id.tv_submit_success)
  TextView tvSubmitSuccess;
  @BindView(R.id.tv_submit_sub)
  TextView tvSubmitSub;
  @BindView(R.id.tv_know_btn)
  TextView tvKnowBtn;

  @BindView(R.id.iv_close)
  ImageView ivClose;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_join_coc_result);
    // Must follow setContentView, since binding looks up these ids in the layout just set.
    ButterKnife.bind(this);
  }

  @OnClick({R.id.tv_know_btn, R.id.iv_close})
  public void onClick(View view) {
    // Both bound views lead to the same place; the clicked view is not inspected.
    MainActivity.start(this, MainActivity.TAB_HOME, false);
  }


  @Override
  protected BasePresenter getPresenter() {
    // The screen has no presenter, so the base class receives null.
    return null;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, so the light status bar comes back after returning from another
    // screen.
    StatusBarUtils.setLightStatusBar(this);
  }
}
