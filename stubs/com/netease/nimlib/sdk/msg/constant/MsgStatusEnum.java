// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): the state of a message: a
// sent one succeeded or failed, a received one is unread until its session is read.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    success, fail, unread, read
}
