/*
 * Shows the local search hits of one chat session and opens that chat on tap. The session comes
 * from the intent: sessionType picks team or one-to-one, id names it, and queryStr is both the
 * search text and the text handed to the adapter's filter.
 */
package com.soldanix.bussinesscloud.ui.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.ui.message.uikit.api.ChatHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one session that hold the query (extras sessionType "P2P" or "TEAM", id,
 * queryStr); a tap opens that chat.
 */
public class MessageQueryLocalHistoryDetailActivity extends BaseMvpActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_query_local_history_detail);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        final String id = getIntent().getStringExtra("id");
        // Any value other than "TEAM", a missing extra included, is treated as one-to-one.
        final SessionTypeEnum sessionType = "TEAM".equals(getIntent().getStringExtra("sessionType")) ? SessionTypeEnum.Team : SessionTypeEnum.P2P;
        String query = getIntent().getStringExtra("queryStr");
        List<IMMessage> messages = new ArrayList<>();
        // searchSessionBlock runs the local message search synchronously; only each record's
        // message is kept for the list.
        for (MsgIndexRecord record : NIMClient.getService(MsgService.class).searchSessionBlock(query, sessionType, id)) {
            messages.add(record.getMessage());
        }
        MessageSearchAdapter adapter = new MessageSearchAdapter(this, messages);
        adapter.setFilterText(query);
        ListView listView = findViewById(R.id.list);
        listView.setAdapter(adapter);
        // The tapped position is ignored: every row passes on only the session id and type, not
        // the tapped message.
        listView.setOnItemClickListener((parent, view, position, rowId) -> ChatHelper.startChat(this, id, sessionType));
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
