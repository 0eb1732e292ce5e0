/*
 * Loads an avatar picture into the view with Glide. loadAvatar turns an account into its avatar
 * URL through the chat kit's user info provider, and load shows the default head both while
 * loading and when loading fails.
 */
package com.soldanix.bussinesscloud.ui.message.uikit.common.ui.imageview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.glide.GlideApp;
import com.soldanix.bussinesscloud.ui.message.uikit.api.ChatHelper;

/**
 * Avatar of an IM account or team; the default head while there is no picture.
 */
public class HeadImageView extends AppCompatImageView {

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAvatar(String account) {
        load(ChatHelper.getUserInfoProvider().getUserInfo(account).getAvatar());
    }

    public void load(String url) {
        // With UikitInitializer's provider, accounts other than the member's own have a null
        // avatar, which also ends in the default head.
        GlideApp.with(getContext()).load(url).placeholder(R.drawable.default_head_iv).error(R.drawable.default_head_iv).into(this);
    }
}
