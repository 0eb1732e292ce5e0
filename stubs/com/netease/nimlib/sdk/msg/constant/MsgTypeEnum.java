// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): the kind of a message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, custom
}
