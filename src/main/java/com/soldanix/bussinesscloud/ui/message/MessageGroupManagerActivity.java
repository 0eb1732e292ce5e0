/*
 * Group management screen for one NIM team, passed in the intent under "team". Two entries open
 * MessageChooseContactActivity with the team and a fromFlag naming the task, either SetSilence or
 * TransferGroupOwner, and the dismiss entry asks TeamService to dismiss the team. The dismiss view
 * is bound by ButterKnife after the layout is set and is unbound in onDestroy.
 */
package com.soldanix.bussinesscloud.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ToastUtils;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.ui.message.message_choose_contact.MessageChooseContactActivity;

public class MessageGroupManagerActivity extends BaseMvpActivity {


    @BindView(R.id.dismissGroup)
    View dismissGroup;

    private Unbinder unbinder;

    private Team team;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_group_manager);
        // Binding must follow setContentView, since the bound view is looked up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        // The team is read once here and shared by all three click handlers.
        team = (Team) getIntent().getSerializableExtra("team");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.setSilence).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The same contact chooser screen serves both tasks, and this flag tells them
                // apart.
                intent.putExtra("fromFlag", "SetSilence");
                intent.putExtra("team", team);
                intent.setClass(MessageGroupManagerActivity.this, MessageChooseContactActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.TransferGroupOwner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("fromFlag", "TransferGroupOwner");
                intent.putExtra("team", team);
                intent.setClass(MessageGroupManagerActivity.this, MessageChooseContactActivity.class);
                startActivity(intent);
            }
        });
        dismissGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing uses the team id: success shows a toast and closes this screen, while
                // failure codes and exceptions only show a toast and leave the screen open.
                NIMClient.getService(TeamService.class).dismissTeam(team.getId()).
                        setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                // onSuccess delegates to handleDismissSuccess, which holds the
                                // toast-and-finish steps.
                                handleDismissSuccess(param);

                            }

                            public void handleDismissSuccess(Void param) {
                                ToastUtils.show("解散群成功");
                                finish();

                            }

                            @Override
                            public void onFailed(int code) {
                                ToastUtils.show("解散群失败");
                            }

                            @Override
                            public void onException(Throwable exception) {
                                ToastUtils.show("解散群错误");
                            }
                        });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife bindings, so dismissGroup is null once the activity is destroyed.
        unbinder.unbind();
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
