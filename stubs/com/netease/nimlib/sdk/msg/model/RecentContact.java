// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): one entry of an account's
// conversation list: the session, its last message, its unread count and the app's tag.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class RecentContact {

    private final String contactId;
    private final SessionTypeEnum sessionType;
    private final long createTime;
    private IMMessage lastMessage;
    private int unreadCount;
    private long tag;

    public RecentContact(String contactId, SessionTypeEnum sessionType, long tag, long time) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.tag = tag;
        this.createTime = time;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getFromAccount() {
        return lastMessage == null ? null : lastMessage.getFromAccount();
    }

    public String getContent() {
        return lastMessage == null ? "" : lastMessage.getContent();
    }

    public MsgTypeEnum getMsgType() {
        return lastMessage == null ? MsgTypeEnum.text : lastMessage.getMsgType();
    }

    public MsgAttachment getAttachment() {
        return lastMessage == null ? null : lastMessage.getAttachment();
    }

    public long getTime() {
        return lastMessage == null ? createTime : lastMessage.getTime();
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    /**
     * Stand-in internal: MsgService records the session's last message and unread count.
     */
    public void update(IMMessage last, int unread) {
        if (last != null) {
            lastMessage = last;
        }
        unreadCount = unread;
    }
}
