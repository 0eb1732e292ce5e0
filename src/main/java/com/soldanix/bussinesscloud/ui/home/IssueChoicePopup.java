/*
 * Shows a bottom popup over a blurred background with two posting options and a cancel icon. The
 * chance option opens the send-business screen when the popup was built with an Activity context,
 * then dismisses. The dynamic option and the cancel icon only dismiss.
 */
package com.soldanix.bussinesscloud.ui.home;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.global.utils.ScreenUtils;

/**
 * 首页发布选项弹窗
 */

public class IssueChoicePopup extends razerdp.basepopup.BasePopupWindow {
    public IssueChoicePopup(final Context context) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white_95));
        setPopupGravity(Gravity.BOTTOM);
        setBlurBackgroundEnable(true);

        final TextView tvIssueChance = (TextView) findViewById(R.id.issue_chance);//发布商机
        final TextView tvIssueDyn = (TextView) findViewById(R.id.issue_dynamic);//发布动态
        ImageView ivPopCancel = (ImageView) findViewById(R.id.pop_cancel);

        ivPopCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IssueChoicePopup.this.dismiss();
            }
        });

        tvIssueChance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation needs an Activity; with any other context the click skips it but
                // still dismisses.
                if (context instanceof Activity) {
                    Navigator.openSendBusinessDefault((Activity) context);
                }
                IssueChoicePopup.this.dismiss();
            }
        });

        tvIssueDyn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the popup; no screen is opened for this option.
                IssueChoicePopup.this.dismiss();
            }
        });

    }

    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.layout_home_center_pop);
        FrameLayout fl_content = (FrameLayout) contentView.findViewById(R.id.fl_content);
        int navBarHeight = ScreenUtils.getNavBarHeight(getContext());
        // The padding keeps the options above the navigation bar, and it also zeroes the other
        // three paddings.
        if (navBarHeight > 0) {
            fl_content.setPadding(0, 0, 0, navBarHeight);
        }

        return contentView;
    }


    @Override
    protected Animation onCreateShowAnimation() {
        // Show moves the content from offset 1.0 to 0.0 and dismiss reverses it, so with bottom
        // gravity the popup rises in and drops out.
        return getTranslateVerticalAnimation(1.0F, 0.0F, 100);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0.0F, 1.0F, 100);
    }
}
