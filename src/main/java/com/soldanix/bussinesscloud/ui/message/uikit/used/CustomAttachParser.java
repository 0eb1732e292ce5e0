package com.soldanix.bussinesscloud.ui.message.uikit.used;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Reads the attachment of a received custom message: the app's only custom kind is the card.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String attach) {
        return new CardAttachment(attach);
    }
}
