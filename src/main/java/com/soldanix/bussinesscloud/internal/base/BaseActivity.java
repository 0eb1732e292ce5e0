package com.soldanix.bussinesscloud.internal.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.soldanix.bussinesscloud.application.ActivityContainer;

/**
 * Base of every screen: registers with ActivityContainer while alive. onResume and onPause are
 * the page join points of the statistics aspect.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityContainer.INSTANCE.addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityContainer.INSTANCE.removeActivity(this);
    }
}
