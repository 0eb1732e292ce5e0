/*
 * Lists a team's announcements and, when editing is allowed, publishes new ones through the NIM
 * TeamService. The announcement field is read synchronously each time: showAnnouncements parses it
 * into records for the list, and publish derives the new field value from it before sending an
 * update, then reloads the list on success.
 */
package com.soldanix.bussinesscloud.ui.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.ui.message.uikit.business.team.model.AnnouncementItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A team's announcements, newest first (extra teamId); with showEdit (the owner) a new one can be
 * published, kept in the team's announcement field as MessageHistoryJson records.
 */
public class MessageGroupSettingAnnouncementActivity extends BaseMvpActivity {

    private String teamId;
    private ArrayAdapter<String> adapter;
    private EditText annoEdit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_group_announcement);
        teamId = getIntent().getStringExtra("teamId");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        annoEdit = findViewById(R.id.anno_edit);
        // Without showEdit the edit area keeps the visibility the layout gives it and the submit
        // button has no handler.
        if (getIntent().getBooleanExtra("showEdit", false)) {
            findViewById(R.id.layout_edit).setVisibility(View.VISIBLE);
            findViewById(R.id.anno_submit).setOnClickListener(v -> publish());
        }
        showAnnouncements();
    }

    private String history() {
        // Uses the blocking team query, so the field is read afresh on every display and before
        // every publish.
        return NIMClient.getService(TeamService.class).queryTeamBlock(teamId).getAnnouncement();
    }

    private void showAnnouncements() {
        // Cleared first so a reload after publishing does not duplicate earlier entries.
        adapter.clear();
        // Integer.MAX_VALUE is passed as the last argument; a null result leaves the list empty.
        List<AnnouncementItem> records = MessageHistoryJson.parseRecords(teamId, history(), Integer.MAX_VALUE);
        if (records != null) {
            for (AnnouncementItem record : records) {
                adapter.add(record.getContent());
            }
        }
    }

    private void publish() {
        String content = annoEdit.getText().toString().trim();
        // Input of only whitespace counts as empty and nothing is sent.
        if (content.isEmpty()) {
            showToast("请输入公告内容");
            return;
        }
        // Built from the field as it stands just before the update, with "群公告" and the typed text
        // for the new record.
        String announcement = MessageHistoryJson.appendRecord(history(), "群公告", content);
        NIMClient.getService(TeamService.class).updateTeam(teamId, TeamFieldEnum.Announcement, announcement)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        showToast("发布公告成功");
                        // The box is cleared only on success, so a failed attempt keeps the text
                        // for another try.
                        annoEdit.setText("");
                        showAnnouncements();
                    }

                    @Override
                    public void onFailed(int code) {
                        // The NIM failure code is appended to the message.
                        showToast("发布公告失败" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        showToast("发布公告失败");
                    }
                });
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
