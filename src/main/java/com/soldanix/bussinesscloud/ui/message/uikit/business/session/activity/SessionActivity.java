/*
 * Opens a chat with one account or team from the id and type in its intent and loads up to 100
 * stored messages into the list the adapter reads. New messages are then appended as they are sent
 * from the box or arrive through the SDK's receive observer. The observer and the history-cleared
 * listener are registered in onCreate and removed in onDestroy, while onResume and onPause set and
 * clear the SDK's chatting account. The adapter picks a view holder class for each message's
 * attachment and places its content inside a shared row layout.
 */
package com.soldanix.bussinesscloud.ui.message.uikit.business.session.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ToastUtils;
import com.soldanix.bussinesscloud.internal.base.BaseActivity;
import com.soldanix.bussinesscloud.internal.widget.TitleBar;
import com.soldanix.bussinesscloud.ui.message.MessageGroupSettingActivity;
import com.soldanix.bussinesscloud.ui.message.uikit.api.ChatHelper;
import com.soldanix.bussinesscloud.ui.message.uikit.business.session.helper.SessionHelper;
import com.soldanix.bussinesscloud.ui.message.uikit.business.session.viewholder.MsgViewHolderBase;
import com.soldanix.bussinesscloud.ui.message.uikit.business.session.viewholder.MsgViewHolderText;
import com.soldanix.bussinesscloud.ui.message.uikit.business.team.helper.TeamNameHelper;
import com.soldanix.bussinesscloud.ui.message.uikit.business.user.UserAliasHelper;
import com.soldanix.bussinesscloud.ui.message.uikit.used.SessionState;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat session (ChatHelper.startChat): the latest messages with an account or in a team,
 * oldest at the top, mine on the right, and a box to send text; a team's session opens its group
 * settings. While it is in front, the session's messages are read.
 */
public class SessionActivity extends BaseActivity {

    /**
     * Both extras are read in onCreate without defaults: the id is an account or team id, and the
     * type is a serialized SessionTypeEnum.
     */
    public static final String EXTRA_SESSION_ID = "session_id";
    public static final String EXTRA_SESSION_TYPE = "session_type";
    /**
     * Cap on messages loaded from local history, both on open and after history is cleared;
     * messages that arrive later are appended beyond it.
     */
    private static final int MESSAGE_LIMIT = 100;

    private String sessionId;
    private SessionTypeEnum sessionType;
    /**
     * Shared with MsgAdapter, which reads it by position; each change here is followed by a
     * matching notify call so the list and the RecyclerView stay in step.
     */
    private final List<IMMessage> messages = new ArrayList<>();
    private MsgAdapter adapter;
    private RecyclerView messageList;
    private EditText messageEdit;

    /**
     * Kept in a field so onDestroy can unregister the same instance it registered.
     */
    private final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> received) {
            for (IMMessage message : received) {
                // Type is checked as well as id so a team and a one-to-one chat with the same id
                // string are told apart; messages for other sessions are skipped.
                if (message.getSessionType() == sessionType && message.getSessionId().equals(sessionId)) {
                    show(message);
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_session_activity);
        sessionId = getIntent().getStringExtra(EXTRA_SESSION_ID);
        sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(EXTRA_SESSION_TYPE);

        TitleBar titleBar = findViewById(R.id.title_bar);
        // Team sessions take the team's name from the team provider; one-to-one sessions take the
        // peer's display name, which UikitInitializer's provider gives as the account itself
        // unless it is the member's own.
        titleBar.setTitleText(sessionType == SessionTypeEnum.Team
                ? ChatHelper.getTeamProvider().getTeamById(sessionId).getName()
                : UserAliasHelper.getUserDisplayName(sessionId));
        titleBar.showLeftButton();
        titleBar.setOnLeftClickListener(this::finish);
        if (sessionType == SessionTypeEnum.Team) {
            View teamSetting = findViewById(R.id.team_setting);
            teamSetting.setVisibility(View.VISIBLE);
            // The team is looked up again on each click, so the settings screen gets the
            // provider's current team object under the "team" extra.
            teamSetting.setOnClickListener(v -> startActivity(new Intent(this, MessageGroupSettingActivity.class)
                    .putExtra("team", ChatHelper.getTeamProvider().getTeamById(sessionId))));
        }

        messageList = findViewById(R.id.message_list);
        // Vertical list in adapter order, so the last entry in messages sits at the bottom.
        messageList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MsgAdapter();
        messageList.setAdapter(adapter);
        messageEdit = findViewById(R.id.message_edit);
        findViewById(R.id.send_button).setOnClickListener(v -> send());

        // Asynchronous: the list stays empty until the query's callback fills it.
        loadMessages();
        // true registers the observer; the same call with false in onDestroy unregisters it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        // Lets a clear-history action elsewhere reload this session's list from local history,
        // keyed by this session's id.
        SessionHelper.getInstance().setHistoryClearedListener(sessionId, this::loadMessages);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the SDK which session is on screen while the activity is in front; onPause resets
        // it, so the two calls bracket the visible period.
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MSG_CHATTING_ACCOUNT_NONE with SessionTypeEnum.None means no session is on screen.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no further callback reaches this activity; the
        // listener is removed under the same sessionId it was registered with.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        SessionHelper.getInstance().setHistoryClearedListener(sessionId, null);
        super.onDestroy();
    }

    private void loadMessages() {
        // Offset 0 and limit MESSAGE_LIMIT: at most 100 messages per load.
        NIMClient.getService(MsgService.class).queryMessageList(sessionId, sessionType, 0, MESSAGE_LIMIT)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // Replaces rather than appends, so a reload after clearing history drops
                        // the old rows; a null result leaves the list empty.
                        messages.clear();
                        if (result != null) {
                            messages.addAll(result);
                        }
                        adapter.notifyDataSetChanged();
                        // Jumps to the newest row; for example, 40 messages scroll to position 39.
                        messageList.scrollToPosition(messages.size() - 1);
                    }
                });
    }

    private void send() {
        String text = messageEdit.getText().toString();
        // Whitespace-only input is ignored, but non-blank text is sent untrimmed, so "  hi " goes
        // out with its spaces.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text);
        // false marks a new send rather than a resend. The callback only reports failure with a
        // toast; the row added below stays either way.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code != ResponseCode.RES_SUCCESS) {
                    ToastUtils.show("发送失败");
                }
            }
        });
        // Cleared as soon as the send starts, without waiting for the result.
        messageEdit.setText("");
        // Shown at once from the local message object, so the sent message appears without waiting
        // for the SDK.
        show(message);
    }

    private void show(IMMessage message) {
        messages.add(message);
        // Example: with 3 rows the new message lands at index 3, which is both the inserted
        // position and the scroll target.
        adapter.notifyItemInserted(messages.size() - 1);
        messageList.scrollToPosition(messages.size() - 1);
    }

    /**
     * One row per message: in a team the sender's name, then the content the message kind's
     * view holder shows (text, or a registered attachment kind).
     */
    private class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.Holder> {

        /**
         * View type registry: a view type is an index into this list. The list only grows, so an
         * index once given out names the same class for the adapter's life.
         */
        private final List<Class<? extends MsgViewHolderBase>> kinds = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            // ChatHelper maps the attachment to a view holder class; a null class falls back to
            // the text holder.
            Class<? extends MsgViewHolderBase> kind = ChatHelper.getMsgItemViewHolder(messages.get(position).getAttachment());
            if (kind == null) {
                kind = MsgViewHolderText.class;
            }
            if (!kinds.contains(kind)) {
                kinds.add(kind);
            }
            // Example: if the first message bound is text and the next a card, text gets 0 and
            // card gets 1, and later rows of either kind reuse those numbers.
            return kinds.indexOf(kind);
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            MsgViewHolderBase viewHolder;
            try {
                // viewType is an index handed out by getItemViewType, which RecyclerView calls
                // first; the class needs a public no-argument constructor.
                viewHolder = kinds.get(viewType).newInstance();
            } catch (ReflectiveOperationException e) {
                // A holder class that cannot be instantiated surfaces as an unchecked exception.
                throw new IllegalStateException(e);
            }
            LinearLayout row = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_message_item, parent, false);
            // Inflated with the row as parent only for its layout params, then added as the row's
            // last child, after whatever the row layout already holds.
            View content = LayoutInflater.from(parent.getContext()).inflate(viewHolder.getContentResId(), row, false);
            row.addView(content);
            return new Holder(row, viewHolder, content);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            IMMessage message = messages.get(position);
            ((LinearLayout) holder.itemView).setGravity(message.getFromAccount().equals(SessionState.getAccount()) ? Gravity.END : Gravity.START);
            // Names show only in teams; the text is set regardless, and TeamNameHelper gives "我"
            // for the member's own messages.
            holder.name.setVisibility(sessionType == SessionTypeEnum.Team ? View.VISIBLE : View.GONE);
            holder.name.setText(TeamNameHelper.getTeamMemberDisplayName(sessionId, message.getFromAccount()));
            // Each Holder owns its own MsgViewHolderBase instance, created in onCreateViewHolder,
            // so binding uses the class that matches this row's view type.
            holder.viewHolder.bindContentView(holder.content, message);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        class Holder extends RecyclerView.ViewHolder {

            final TextView name;
            final MsgViewHolderBase viewHolder;
            final View content;

            Holder(View row, MsgViewHolderBase viewHolder, View content) {
                super(row);
                this.name = row.findViewById(R.id.message_item_name);
                this.viewHolder = viewHolder;
                this.content = content;
            }
        }
    }
}
