// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): the attachment of a custom
// message; its JSON is what the receiving side's MsgAttachmentParser reads back.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {

    String toJson(boolean send);
}
