package com.soldanix.bussinesscloud.ui.message.uikit.business.session.viewholder;

import android.view.View;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Shows one kind of message in a chat session: the content view of its row (the session places
 * and aligns it). Subclasses need a no-argument constructor.
 */
public abstract class MsgViewHolderBase {

    public abstract int getContentResId();

    public abstract void bindContentView(View contentView, IMMessage message);
}
