/*
 * Shows the title and text of a newer app version and offers two buttons, update and later; either
 * button closes the screen. The VersionBean arrives as a parcelable extra and is read once in
 * onCreate, and onClick then uses its link. There is no presenter.
 */
package com.soldanix.bussinesscloud.ui.version;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.keys.IntentKeys;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.model.data.entity.VersionBean;

/**
 * 新版本提示: the newer version ver/check found (Navigator.openVersion); 立即更新 opens its
 * download link, 以后再说 closes the screen.
 */
public class VersionActivity extends BaseMvpActivity implements View.OnClickListener {

    private VersionBean versionBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        // The bean is read without a check, and both text views and the update link depend on it.
        versionBean = getIntent().getParcelableExtra(IntentKeys.VERSION_DATA);
        ((TextView) findViewById(R.id.tv_title)).setText(versionBean.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(versionBean.getContent());
        findViewById(R.id.tv_update).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the update button opens the link, in whichever app handles ACTION_VIEW for it; any
        // other click just falls through to finish.
        if (v.getId() == R.id.tv_update) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionBean.getLink())));
        }
        finish();
    }

    @Override
    protected BasePresenter getPresenter() {
        // A plain screen with no presenter, as the base activity allows.
        return null;
    }
}
