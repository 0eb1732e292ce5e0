/*
 * Shows a single full-screen view with the app name centred; tapping it opens the login screen.
 */
package com.soldanix.bussinesscloud.ui.guidepage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.internal.base.BaseActivity;

/**
 * Guide page shown after an upgrade: one page; a tap goes on to login.
 */
public class GuidePageActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView guide = new TextView(this);
        // The view is built in code, so this page has no layout of its own.
        guide.setGravity(Gravity.CENTER);
        guide.setText(R.string.app_name);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openLogin(GuidePageActivity.this);
                // Finishing takes the guide off the back stack, so back from login does not return
                // here.
                finish();
            }
        });
        setContentView(guide);
    }
}
