// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): messages, sessions and
// recent contacts. Every account has its own copy of each message of its sessions and its own
// conversation list; calls act for the current account.
package com.netease.nimlib.sdk.msg;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every account's messages and conversation list in memory and hands a sent message at once
 * to the other accounts' copies in the same process, unlike the real SDK, which sends through the
 * NetEase IM server and reports the outcome later. Observers are told on the calling thread before
 * the call returns, and only about the current account.
 */
public class MsgService {

    /**
     * For setChattingAccount: the user is in no session.
     */
    public static final String MSG_CHATTING_ACCOUNT_NONE = "";

    /** account -> session key -> that account's messages of the session, oldest first */
    private final Map<String, Map<String, List<IMMessage>>> messages = new HashMap<>();
    /** account -> session key -> that account's conversation list entry */
    private final Map<String, Map<String, RecentContact>> recents = new HashMap<>();
    private MsgAttachmentParser parser;
    private String chattingKey;

    private static String key(SessionTypeEnum sessionType, String sessionId) {
        return sessionType.getValue() + "|" + sessionId;
    }

    private Map<String, List<IMMessage>> messagesOf(String account) {
        return messages.computeIfAbsent(account, a -> new LinkedHashMap<>());
    }

    private Map<String, RecentContact> recentsOf(String account) {
        return recents.computeIfAbsent(account, a -> new LinkedHashMap<>());
    }

    private static MsgServiceObserve observers() {
        return NIMClient.getService(MsgServiceObserve.class);
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /**
     * Sends as the current account, or as the account set with setFromAccount. The sender keeps
     * the message, a failed one too; each receiver (the other account, or every other member of
     * the team) gets its own copy in its session with the sender or the team, unread.
     */
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        String me = NIMClient.getCurrentAccount();
        if (me == null) {
            msg.setStatus(MsgStatusEnum.fail);
            return InvocationFuture.failure(ResponseCode.RES_ENOT_LOGIN);
        }
        if (msg.getFromAccount() == null) {
            msg.setFromAccount(me);
        }
        String from = msg.getFromAccount();
        int code = ResponseCode.RES_SUCCESS;
        List<String> receivers = new ArrayList<>();
        if (msg.getSessionType() == SessionTypeEnum.Team) {
            TeamService teams = NIMClient.getService(TeamService.class);
            TeamMember sender = teams.queryTeamMemberBlock(msg.getSessionId(), from);
            Team team = teams.queryTeamBlock(msg.getSessionId());
            if (team == null || !team.isMyTeam()) {
                code = ResponseCode.RES_ETEAM_NOTEXIST;
            } else if (sender == null) {
                code = ResponseCode.RES_ETEAM_NOT_MEMBER;
            } else if (sender.isMute()) {
                code = ResponseCode.RES_ETEAM_ENACCESS;
            } else {
                for (TeamMember member : teams.queryMemberListBlock(msg.getSessionId())) {
                    if (!member.getAccount().equals(from)) {
                        receivers.add(member.getAccount());
                    }
                }
            }
        } else if (!msg.getSessionId().equals(from)) {
            receivers.add(msg.getSessionId());
        }
        msg.setStatus(code == ResponseCode.RES_SUCCESS ? MsgStatusEnum.success : MsgStatusEnum.fail);
        RecentContact own = store(from, msg, false);
        if (from.equals(me)) {
            MsgServiceObserve.tell(observers().status, msg);
            MsgServiceObserve.tell(observers().recent, Collections.singletonList(own));
        }
        if (code != ResponseCode.RES_SUCCESS) {
            return InvocationFuture.failure(code);
        }
        for (String receiver : receivers) {
            deliver(receiver, msg);
        }
        return InvocationFuture.success(null);
    }

    private void deliver(String receiver, IMMessage msg) {
        String sessionId = msg.getSessionType() == SessionTypeEnum.P2P ? msg.getFromAccount() : msg.getSessionId();
        MsgAttachment attachment = msg.getAttachment();
        if (attachment != null && parser != null) {
            attachment = parser.parse(attachment.toJson(true));
        }
        IMMessage copy = new IMMessage(sessionId, msg.getSessionType(), msg.getMsgType(), msg.getContent(), attachment);
        copy.setFromAccount(msg.getFromAccount());
        boolean current = receiver.equals(NIMClient.getCurrentAccount());
        boolean chatting = current && key(msg.getSessionType(), sessionId).equals(chattingKey);
        copy.setStatus(chatting ? MsgStatusEnum.read : MsgStatusEnum.unread);
        RecentContact contact = store(receiver, copy, !chatting);
        if (current) {
            MsgServiceObserve.tell(observers().receive, Collections.singletonList(copy));
            MsgServiceObserve.tell(observers().recent, Collections.singletonList(contact));
            if (!chatting && !muted(receiver, copy)) {
                NIMClient.showNotification(copy);
            }
        }
    }

    private static boolean muted(String account, IMMessage msg) {
        if (msg.getSessionType() != SessionTypeEnum.Team) {
            return false;
        }
        TeamMember member = NIMClient.getService(TeamService.class).queryTeamMemberBlock(msg.getSessionId(), account);
        return member != null && member.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute;
    }

    private RecentContact store(String account, IMMessage msg, boolean unread) {
        String key = key(msg.getSessionType(), msg.getSessionId());
        List<IMMessage> list = messagesOf(account).computeIfAbsent(key, k -> new ArrayList<>());
        if (!list.contains(msg)) {
            list.add(msg);
        }
        RecentContact contact = recentsOf(account).get(key);
        if (contact == null) {
            contact = new RecentContact(msg.getSessionId(), msg.getSessionType(), 0, msg.getTime());
            recentsOf(account).put(key, contact);
        }
        contact.update(msg, contact.getUnreadCount() + (unread ? 1 : 0));
        return contact;
    }

    /**
     * The current account's messages of a session, oldest first: at most limit of them, after
     * leaving out the offset newest ones.
     */
    public InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType,
                                                              long offset, int limit) {
        List<IMMessage> all = messagesOf(NIMClient.getCurrentAccount())
                .getOrDefault(key(sessionType, account), Collections.emptyList());
        int end = (int) Math.max(0, all.size() - offset);
        return InvocationFuture.success(new ArrayList<>(all.subList(Math.max(0, end - limit), end)));
    }

    /**
     * The current account's conversation list, newest first.
     */
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> list = new ArrayList<>(recentsOf(NIMClient.getCurrentAccount()).values());
        list.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return InvocationFuture.success(list);
    }

    public RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
        return recentsOf(NIMClient.getCurrentAccount()).get(key(sessionType, contactId));
    }

    public RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum sessionType, long tag,
                                                  long time, boolean saveToDB) {
        RecentContact contact = new RecentContact(contactId, sessionType, tag, time);
        if (saveToDB) {
            updateRecentAndNotify(contact);
        }
        return contact;
    }

    public void updateRecentAndNotify(RecentContact contact) {
        recentsOf(NIMClient.getCurrentAccount()).put(key(contact.getSessionType(), contact.getContactId()), contact);
        MsgServiceObserve.tell(observers().recent, Collections.singletonList(contact));
    }

    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        messagesOf(NIMClient.getCurrentAccount()).remove(key(sessionType, account));
    }

    /**
     * Marks the current account's messages of the session read.
     */
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        String me = NIMClient.getCurrentAccount();
        RecentContact contact = recentsOf(me).get(key(sessionType, account));
        if (contact == null || contact.getUnreadCount() == 0) {
            return;
        }
        for (IMMessage msg : messagesOf(me).getOrDefault(key(sessionType, account), Collections.emptyList())) {
            if (msg.getStatus() == MsgStatusEnum.unread) {
                msg.setStatus(MsgStatusEnum.read);
            }
        }
        contact.update(null, 0);
        MsgServiceObserve.tell(observers().recent, Collections.singletonList(contact));
    }

    /**
     * The session the user has open (MSG_CHATTING_ACCOUNT_NONE: none): its messages are read at
     * once, now and as they come.
     */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        if (account == null || MSG_CHATTING_ACCOUNT_NONE.equals(account)) {
            chattingKey = null;
        } else {
            chattingKey = key(sessionType, account);
            clearUnreadCount(account, sessionType);
        }
    }

    public int getTotalUnreadCount() {
        int total = 0;
        for (RecentContact contact : recentsOf(NIMClient.getCurrentAccount()).values()) {
            total += contact.getUnreadCount();
        }
        return total;
    }

    /**
     * Full-text search over the current account's messages: one record per session whose
     * messages hold the query (ignoring case), latest hit first, at most limit records.
     */
    public List<MsgIndexRecord> searchAllSessionBlock(String query, int limit) {
        List<MsgIndexRecord> records = new ArrayList<>();
        if (TextUtils.isEmpty(query)) {
            return records;
        }
        for (Map.Entry<String, List<IMMessage>> session : messagesOf(NIMClient.getCurrentAccount()).entrySet()) {
            List<IMMessage> hits = hits(session.getValue(), query);
            if (!hits.isEmpty()) {
                records.add(new MsgIndexRecord(session.getKey(), query, hits));
            }
        }
        records.sort((a, b) -> Long.compare(b.getMessage().getTime(), a.getMessage().getTime()));
        return records.size() > limit ? new ArrayList<>(records.subList(0, limit)) : records;
    }

    /**
     * Full-text search in one session of the current account: one record per matching message,
     * oldest first.
     */
    public List<MsgIndexRecord> searchSessionBlock(String query, SessionTypeEnum sessionType, String sessionId) {
        List<MsgIndexRecord> records = new ArrayList<>();
        String key = key(sessionType, sessionId);
        List<IMMessage> session = messagesOf(NIMClient.getCurrentAccount()).getOrDefault(key, Collections.emptyList());
        if (!TextUtils.isEmpty(query)) {
            for (IMMessage hit : hits(session, query)) {
                records.add(new MsgIndexRecord(key, query, Collections.singletonList(hit)));
            }
        }
        return records;
    }

    private static List<IMMessage> hits(List<IMMessage> session, String query) {
        List<IMMessage> hits = new ArrayList<>();
        for (IMMessage msg : session) {
            if (msg.getContent() != null && msg.getContent().toLowerCase().contains(query.toLowerCase())) {
                hits.add(msg);
            }
        }
        return hits;
    }
}
