package com.soldanix.bussinesscloud.internal.base;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Screen that shares through ShareHelper and hears the result of each share.
 */
public abstract class BaseShareActivity extends BaseMvpActivity implements UMShareListener {

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        showToast("分享成功");
    }
}
