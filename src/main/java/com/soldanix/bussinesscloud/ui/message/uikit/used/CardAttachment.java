package com.soldanix.bussinesscloud.ui.message.uikit.used;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * The attachment of a card message, carried as its JSON.
 */
public class CardAttachment implements MsgAttachment {

    private final String json;

    public CardAttachment(String json) {
        this.json = json;
    }

    @Override
    public String toJson(boolean send) {
        return json;
    }
}
