package com.soldanix.bussinesscloud.ui.message.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.soldanix.bussinesscloud.ui.message.manager.MessageNumManger;
import com.soldanix.bussinesscloud.ui.message.uikit.business.session.activity.SessionActivity;
import com.soldanix.bussinesscloud.ui.message.uikit.business.session.viewholder.MsgViewHolderBase;
import com.soldanix.bussinesscloud.ui.message.uikit.used.LocationActionImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry of the chat kit: the app sets it up here, registers the views of its own message kinds,
 * reads user and team data through it and opens chat sessions with it.
 */
public class ChatHelper {

    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();
    private static final TeamProvider teamProvider = new TeamProvider();
    private static UserInfoProvider userInfoProvider;

    /**
     * Keeps the unread counts of the message hub in step with the conversation list.
     */
    public static void init(Context context) {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(new Observer<List<RecentContact>>() {
            @Override
            public void onEvent(List<RecentContact> recentContacts) {
                MessageNumManger.INSTANCE.refreshUnreadCounts();
            }
        }, true);
    }

    /**
     * Messages whose attachment is of this class are shown by this view holder (it needs a
     * no-argument constructor).
     */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attachment,
                                                 Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attachment, viewHolder);
    }

    /**
     * The view holder registered for the attachment's class, null for none.
     */
    public static Class<? extends MsgViewHolderBase> getMsgItemViewHolder(MsgAttachment attachment) {
        return attachment == null ? null : viewHolders.get(attachment.getClass());
    }

    /**
     * No map or location service can be had here, so a session offers no location to send and
     * the action is not kept.
     */
    public static void setLocationAction(LocationActionImpl locationAction) {
    }

    public static void setUserInfoProvider(UserInfoProvider provider) {
        userInfoProvider = provider;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static TeamProvider getTeamProvider() {
        return teamProvider;
    }

    /**
     * Opens the chat session with this IM account (for a member: "businesscloud_" + member id).
     */
    public static void startChat(Context context, String account) {
        startChat(context, account, SessionTypeEnum.P2P);
    }

    /**
     * Opens the chat session with an account (P2P) or of a team (Team, sessionId = team id).
     */
    public static void startChat(Context context, String sessionId, SessionTypeEnum sessionType) {
        Intent intent = new Intent(context, SessionActivity.class)
                .putExtra(SessionActivity.EXTRA_SESSION_ID, sessionId)
                .putExtra(SessionActivity.EXTRA_SESSION_TYPE, sessionType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
