/*
 * Shows a centered dialog offering to join a Coc: its join button opens the join screen and
 * dismisses, and its close area only dismisses.
 */
package com.soldanix.bussinesscloud.ui.home;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.Navigator;

/**
 * 加入coc对话框
 */

public class JoinCocPopup extends razerdp.basepopup.BasePopupWindow {

    public JoinCocPopup(final Context context) {
        super(context);
        // Outside touches do not close this dialog; the two handlers below do.
        setAllowDismissWhenTouchOutside(false);
        setPopupGravity(Gravity.CENTER);

        View tvJoinCoc = findViewById(R.id.tv_join_coc);
        View rlClose = findViewById(R.id.rl_close);
        tvJoinCoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast without a check, so this popup must be built with an
                // Activity.
                Navigator.openJoinCoc((Activity) context, null);
                JoinCocPopup.this.dismiss();
            }
        });

        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinCocPopup.this.dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.layout_join_coc_pop);
        return contentView;
    }

}
