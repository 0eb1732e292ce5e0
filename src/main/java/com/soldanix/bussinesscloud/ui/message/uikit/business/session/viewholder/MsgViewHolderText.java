/*
 * Binds a text message by handing its content string to EmojiRenderer for the TextView inflated
 * from the text layout.
 */
package com.soldanix.bussinesscloud.ui.message.uikit.business.session.viewholder;

import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.ui.message.uikit.business.session.emoji.EmojiRenderer;

/**
 * Shows a text message.
 */
public class MsgViewHolderText extends MsgViewHolderBase {

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    public void bindContentView(View contentView, IMMessage message) {
        // The content view must be a TextView, so subclasses such as CardViewHolder must keep a
        // TextView as the root of their layout.
        EmojiRenderer.setEmojiText(contentView.getContext(), (TextView) contentView, message.getContent(), 0, 0.45f);
    }
}
