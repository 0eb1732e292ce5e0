/*
 * Shows a static About screen: a title bar whose back button finishes the activity, some text
 * content, a service number line that dials the service phone when tapped, and the app version. It
 * has no presenter, so all setup happens in initView after the views are bound.
 */
package com.soldanix.bussinesscloud.ui.about_us;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.AppUtils;
import com.soldanix.bussinesscloud.global.utils.PhoneUtils;
import com.soldanix.bussinesscloud.global.utils.SpannableBuilder;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.TitleBar;

public class AboutUsActivity extends BaseMvpActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.iv_log)
    ImageView ivLog;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_service_number)
    TextView tvServiceNumber;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the annotated views in it.
        // initView must run after the bind, or the fields are still null.
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        titleBar.setTitleText(getString(R.string.about_we));
        titleBar.showLeftButton();
        titleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        tvContent.setText(getText(R.string.about_us_content));
        // Starts from the service_number string, appends service_number_head, and sets the
        // gray_light color through SpannableBuilder. The result is the styled text for the number
        // line.
        SpannableStringBuilder stringBuilder = SpannableBuilder.with(getString(R.string.service_number))
                .append(getString(R.string.service_number_head))
                .setForegroundColor(ContextCompat.getColor(this.getContext(), R.color.gray_light))
                .create();
        tvServiceNumber.setText(stringBuilder);
        tvServiceNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneUtils.callPhone(AboutUsActivity.this.getContext(), getString(R.string.service_phone_num));
            }
        });

        // version_number is a format string, and its argument is the version name from AppUtils.
        tvVersion.setText(getString(R.string.version_number,AppUtils.getVersionName()));
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
