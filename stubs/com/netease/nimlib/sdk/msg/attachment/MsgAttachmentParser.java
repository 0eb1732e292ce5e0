// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): turns the JSON of a custom
// message's attachment back into an attachment when the message is received.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {

    MsgAttachment parse(String attach);
}
