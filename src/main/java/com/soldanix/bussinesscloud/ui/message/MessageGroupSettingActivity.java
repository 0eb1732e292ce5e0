/*
 * Shows and edits the settings of one team passed in the "team" intent extra, using the NIM team
 * and message services. onCreate binds the views, asks for the member list, sets the pin and mute
 * switches from stored state and wires every click. onResume asks for the members again and
 * re-reads the team's announcement. Each member answer replaces members and sets a new
 * MemberGridAdapter, which shows the members followed by an add cell and a remove cell. Callbacks
 * check isDestroyed because onDestroy unbinds the views and clears members. The owner fields are
 * set only by the first member answer, so clicks before it arrives see false and null.
 */
package com.soldanix.bussinesscloud.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ch.ielse.view.SwitchView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ImageLoader;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.global.utils.ToastUtils;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.ui.message.message_choose_contact.MessageChooseContactActivity;
import com.soldanix.bussinesscloud.ui.message.uikit.api.ChatHelper;
import com.soldanix.bussinesscloud.ui.message.uikit.business.session.helper.SessionHelper;
import com.soldanix.bussinesscloud.ui.message.uikit.business.team.model.AnnouncementItem;
import com.soldanix.bussinesscloud.ui.message.uikit.common.RecentContactUtils;
import com.soldanix.bussinesscloud.ui.send_business.TextSubmitListener;
import com.soldanix.bussinesscloud.ui.user_card.UserCardActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 群设置
 */

public class MessageGroupSettingActivity extends BaseMvpActivity {
    /**
     * Holds this activity as the Context for the clear-history popup, which is built inside an
     * anonymous listener.
     */
    private Context context;
    @BindView(R.id.layout_name)
    ConstraintLayout layout_name;
    @BindView(R.id.layout_anno)
    ConstraintLayout layout_anno;
    @BindView(R.id.clearHistory)
    Button clearHistory;
    @BindView(R.id.name_show)
    TextView name_show;
    @BindView(R.id.anno_show)
    TextView anno_show;
    @BindView(R.id.clearAndExit)
    Button clearAndExit;
    @BindView(R.id.noBreakIn)
    SwitchView noBreakIn;
    @BindView(R.id.topMessage)
    SwitchView topMessage;

    @BindView(R.id.gridview)
    GridView gridView;
    /**
     * Preferences file "nim_TEAM_noBreakIn" maps a team id to "TRUE" or "FALSE". A value is
     * written only after a mute call succeeds, and onCreate reads it back to set the switch.
     */
    private SharedPreferences noBreakInPrefs;
    private Team team;
    /**
     * A new popup is built on each click of clearHistory, and its own button listener reads this
     * field to dismiss it.
     */
    private PhotoPickPopup clearHistoryDialog;
    private RecentContact recentContact;
    /**
     * Set by both member queries and read by the adapter's add and member cells; onDestroy empties
     * it and sets it to null.
     */
    private List<TeamMember> members;
    private Unbinder unbinder;
    /**
     * Stays null until the first member query answers, and is sent as the "owner" extra to the
     * announcement screen.
     */
    private TeamMember owner;
    /**
     * True only when the owner's account equals the logged-in IM account. It hides clearAndExit,
     * sets showEdit and forces the remove cell visible.
     */
    private boolean currentUserIsOwner = false;
    /**
     * Keeps the last submitted name so the success callback can show it.
     */
    private String pendingGroupName;
    @BindView(R.id.back)
    ImageView back;

    /**
     * Left empty, so pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_message_group_setting);
        // Must come after setContentView, because the bindings look the views up in the inflated
        // layout; every @BindView field is null before this call.
        unbinder = ButterKnife.bind(this);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every later step calls team.getId(), so the intent must carry a Serializable Team under
        // "team" or onCreate throws a NullPointerException.
        team = (Team) getIntent().getSerializableExtra("team");
        NIMClient.getService(TeamService.class).queryMemberList(team.getId()).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, List<TeamMember> members, Throwable exception) {
                // A failed query brings no list, and an answer after onDestroy finds the views
                // unbound: either leaves the grid as it is.
                if (members == null || isDestroyed()) {
                    return;
                }
                MessageGroupSettingActivity.this.members = members;
                for (TeamMember member : MessageGroupSettingActivity.this.members) {
                    // The loop keeps going after a match, so with several Owner entries the last
                    // one becomes owner.
                    if (member.getType() == TeamMemberType.Owner) {
                        owner = member;
                        if (member.getAccount().equals(UserManager.getImAccount())) {
                            currentUserIsOwner = true;
                        }
                    }
                }
                // The grid has no adapter until this answer arrives.
                gridView.setAdapter(new MemberGridAdapter(MessageGroupSettingActivity.this, MessageGroupSettingActivity.this.members));
                if (currentUserIsOwner) {
                    clearAndExit.setVisibility(View.GONE);
                }
            }
        });
        recentContact = NIMClient.getService(MsgService.class)
                .queryRecentContact(team.getId(), SessionTypeEnum.Team);
        // A null recent contact means the team has no recent session, and the pin switch keeps its
        // layout default.
        if (recentContact != null && recentContact.getTag() == RecentContactUtils.TAG_STICKY) {
            topMessage.setOpened(true);
        }
        // 免打扰
        noBreakInPrefs = getSharedPreferences("nim_TEAM_noBreakIn", Context.MODE_PRIVATE);
        // Any value but "TRUE", including the "" default for a team never muted here, leaves the
        // switch at its layout default.
        if (noBreakInPrefs.getString(team.getId(), "").equals("TRUE")) {
            noBreakIn.setOpened(true);
        }

        name_show.setText(team.getName());
        layout_name.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageGroupSetNameDialog messageGroupSetNameDialog = MessageGroupSetNameDialog.newInstance(team.getName());
                // The dialog starts from the current team name, and the listener below gets the
                // confirmed text.
                messageGroupSetNameDialog.onNameChanged(team.getName());
                messageGroupSetNameDialog.setOnNameConfirmListener(new TextSubmitListener() {
                    @Override
                    public void onTextSubmitted(String text) {
                        // Saved before the request, so a second quick rename overwrites it and the
                        // earlier success shows the later text.
                        pendingGroupName = text;
                        //调用修改群名接口

                        NIMClient.getService(TeamService.class).updateTeam(team.getId(), TeamFieldEnum.Name,
                                text).setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                ToastUtils.show("更新群名成功");
                                // The toast still shows after the activity is gone; only the view
                                // update is skipped.
                                if (!isDestroyed()) {
                                    name_show.setText(pendingGroupName);
                                }
                            }

                            @Override
                            public void onFailed(int code) {
                                // A permission error gets its own message; any other code is
                                // appended to the general failure text.
                                if (code == ResponseCode.RES_ETEAM_ENACCESS) {
                                    ToastUtils.show("没有权限");
                                } else {
                                    ToastUtils.show("更新群名失败" + code);
                                }
                            }

                            @Override
                            public void onException(Throwable exception) {
                                ToastUtils.show("更新群名错误");
                            }
                        });

                    }
                });
                messageGroupSetNameDialog.show(getSupportFragmentManager(), "groupSetName");
            }
        });

        if (team.getAnnouncement() != null) {
            // Only the first returned record's content is shown; a null or empty result leaves
            // anno_show at its layout text.
            List<AnnouncementItem> records = MessageHistoryJson.parseRecords(team.getId(), team.getAnnouncement(), 1);
            if (records != null && records.size() > 0) {
                anno_show.setText(records.get(0).getContent());
            }
        }
        layout_anno.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MessageGroupSettingActivity.this, MessageGroupSettingAnnouncementActivity.class);
                intent.putExtra("teamId", team.getId());
                // Both extras are read at click time, so a click before the member query answers
                // sends false and a null owner.
                intent.putExtra("showEdit", currentUserIsOwner);
                intent.putExtra("owner", owner);
                startActivity(intent);
            }
        });
        findViewById(R.id.layout_manager).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("team", team);
                intent.setClass(MessageGroupSettingActivity.this, MessageGroupManagerActivity.class);
                startActivity(intent);
            }
        });
        clearHistory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the photo picker popup: btn_take_photo is relabelled as the clear action
                // and the album button is hidden below. btn_take_photo clears and dismisses,
                // cancel only dismisses, and any other id does nothing.
                clearHistoryDialog = new PhotoPickPopup(context, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btn_take_photo: {
                                NIMClient.getService(MsgService.class).clearChattingHistory(team.getId(), SessionTypeEnum.Team);
                                // After the local history of the team session is removed,
                                // SessionHelper is given the team id whose history was cleared.
                                SessionHelper.getInstance().notifyHistoryCleared(team.getId());
                                clearHistoryDialog.dismiss();
                            }
                            break;
                            case R.id.cancel:
                                clearHistoryDialog.dismiss();
                                break;
                        }
                    }
                });
                ((TextView) clearHistoryDialog.findViewById(R.id.btn_take_photo)).setText("清空聊天记录");
                clearHistoryDialog.findViewById(R.id.btn_choose_from_album).setVisibility(View.GONE);
                clearHistoryDialog.showPopupWindow();
            }
        });
        clearAndExit.setOnClickListener(new OnClickListener() {

            // The owner never sees this button once the member query has answered. A successful
            // quit only shows a toast and the activity stays open.
            @Override
            public void onClick(View v) {
                //只能退群，不能解散
                NIMClient.getService(TeamService.class).quitTeam(team.getId()).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        ToastUtils.show("退群成功");
                    }

                    @Override
                    public void onFailed(int code) {
                        ToastUtils.show("退群失败" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        ToastUtils.show("退群error");
                    }
                });
            }
        });
        noBreakIn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isOpened picks the direction: open asks the server to mute the team, closed
                // restores all notifications. The stored flag changes only on success, and that
                // flag is what onCreate reads next time.
                if (noBreakIn.isOpened()) {
                    NIMClient.getService(TeamService.class).muteTeam(team.getId(), TeamMessageNotifyTypeEnum.Mute)
                            .setCallback(new RequestCallback<Void>() {
                                @Override
                                public void onSuccess(Void param) {
                                    ToastUtils.show("关闭提醒成功");
                                    // commit writes synchronously, so the flag is on disk before
                                    // the callback returns.
                                    noBreakInPrefs.edit().putString(team.getId(), "TRUE").commit();
                                }

                                @Override
                                public void onFailed(int code) {
                                    ToastUtils.show("关闭提醒失败");
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    ToastUtils.show("关闭提醒错误");

                                }
                            });
                } else {
                    NIMClient.getService(TeamService.class).muteTeam(team.getId(), TeamMessageNotifyTypeEnum.All)
                            .setCallback(new RequestCallback<Void>() {
                                @Override
                                public void onSuccess(Void param) {
                                    ToastUtils.show("开启提醒成功");
                                    noBreakInPrefs.edit().putString(team.getId(), "FALSE").commit();

                                }

                                @Override
                                public void onFailed(int code) {
                                    ToastUtils.show("开启提醒失败");
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    ToastUtils.show("开启提醒错误");
                                }
                            });
                }
            }
        });
        topMessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean pin = topMessage.isOpened();
                // Queried again rather than using the field from onCreate, so a contact created by
                // an earlier pin is found.
                RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(team.getId(), SessionTypeEnum.Team);
                // Pinning with no recent contact creates an empty one tagged sticky with the
                // current time; otherwise the tag is added and the change published. Unpinning
                // with no recent contact does nothing and shows no toast.
                if (pin) {
                    //置顶
                    if (recentContact == null) {
                        NIMClient.getService(MsgService.class).createEmptyRecentContact(team.getId(), SessionTypeEnum.Team, RecentContactUtils.TAG_STICKY, System.currentTimeMillis(), true);
                    } else {
                        RecentContactUtils.addTag(recentContact, RecentContactUtils.TAG_STICKY);
                        NIMClient.getService(MsgService.class).updateRecentAndNotify(recentContact);
                    }
                    Toast.makeText(getBaseContext(), "消息置顶成功", Toast.LENGTH_SHORT).show();
                } else {
                    //取消置顶
                    if (recentContact != null) {
                        RecentContactUtils.removeTag(recentContact, RecentContactUtils.TAG_STICKY);
                        NIMClient.getService(MsgService.class).updateRecentAndNotify(recentContact);
                        Toast.makeText(getBaseContext(), "取消置顶成功", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return from the add, remove, manager and announcement
        // screens, so those changes show here.
        super.onResume();
        //更新成员情况
        NIMClient.getService(TeamService.class).queryMemberList(team.getId()).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, List<TeamMember> members, Throwable exception) {
                if (members == null || isDestroyed()) {
                    return;
                }
                MessageGroupSettingActivity.this.members = members;
                // This refresh does not recompute owner or currentUserIsOwner.
                gridView.setAdapter(new MemberGridAdapter(MessageGroupSettingActivity.this, MessageGroupSettingActivity.this.members));
            }
        });
        // The callback parameter shadows the team field, and the field keeps the intent's Team.
        // Failures, like a failed member query above, leave what is shown unchanged.
        NIMClient.getService(TeamService.class).searchTeam(team.getId()).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team team) {
                if (isDestroyed()) {
                    return;
                }
                // Reads the announcement from the searched team, so one changed on the
                // announcement screen is shown on return.
                List<AnnouncementItem> records = MessageHistoryJson.parseRecords(team.getId(), team.getAnnouncement(), 1);
                if (records != null && records.size() > 0) {
                    anno_show.setText(records.get(0).getContent());
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind sets every bound view to null, which is why late callbacks check isDestroyed
        // first.
        unbinder.unbind();
        if (null != this.members) {
            // The adapter holds the same list object, so clearing it empties the grid's data too.
            this.members.clear();
            this.members = null;
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; null is returned.
        return null;
    }

    /**
     * Cells are laid out as members, then add, then remove. With 3 members getCount is 5:
     * positions 0 to 2 are members, 3 is add and 4 is remove.
     */
    class MemberGridAdapter extends BaseAdapter {
        private final Activity activity;
        private final List<TeamMember> members;
        /**
         * Overwritten on every getView call. convertView is never reused, so each call inflates a
         * fresh view.
         */
        private View itemView;

        public MemberGridAdapter(Activity activity, List<TeamMember> members) {
            this.activity = activity;
            this.members = members;
        }

        @Override
        public int getCount() {
            return members.size() + 2;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A difference of 0 selects the add cell and 1 the remove cell; any smaller value is a
            // member index.
            if (position - members.size() == 0) {
                //增加
                itemView = LayoutInflater.from(activity).inflate(R.layout.item_message_gridview_im_setting_add, parent, false);
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("fromFlag", "AddMember");
                        intent.putExtra("team", team);
                        ArrayList<String> list = new ArrayList<String>();
                        //去掉账号前缀，取用户 id
                        for (TeamMember member : MessageGroupSettingActivity.this.members) {
                            // Accounts containing "test" lose their first 19 characters and others
                            // their first 14; the remainders are sent as "imMembers".
                            if (member.getAccount().contains("test")) {
                                list.add(member.getAccount().substring(19));
                            } else {
                                list.add(member.getAccount().substring(14));
                            }
                        }
                        intent.putExtra("imMembers", list);
                        intent.setClass(MessageGroupSettingActivity.this, MessageChooseContactActivity.class);
                        startActivity(intent);
                    }
                });
            } else if (position - members.size() == 1) {
                //减少,这个是群主的时候才会显示
                itemView = LayoutInflater.from(activity).inflate(R.layout.item_message_gridview_im_setting_remove, parent, false);
                // Only the owner case is forced visible; otherwise the cell keeps whatever
                // visibility the inflated layout gives it.
                if (currentUserIsOwner) {
                    itemView.setVisibility(View.VISIBLE);
                }
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("fromFlag", "RemoveMember");
                        intent.putExtra("team", team);
                        // Sends the current user's account as "teamOwner"; the click is wired
                        // whether or not the user is the owner.
                        intent.putExtra("teamOwner", UserManager.getImAccount());
                        intent.setClass(MessageGroupSettingActivity.this, MessageRemoveTeamMemberActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                itemView = LayoutInflater.from(activity).inflate(R.layout.item_message_gridview_im_setting, parent, false);
                RoundedImageView avatarView = itemView.findViewById(R.id.avatar);
                TextView memberName = itemView.findViewById(R.id.name);
                ImageView ownerFlag = itemView.findViewById(R.id.ownerFlag);
                // Indexes the activity's members field, which is the same list this adapter was
                // built with.
                final UserInfo userInfo = ChatHelper.getUserInfoProvider().getUserInfo(MessageGroupSettingActivity.this.members.get(position).getAccount());
                //如果是群主则显示群主的标记
                if (MessageGroupSettingActivity.this.members.get(position).getType() == TeamMemberType.Owner) {
                    // Other cells keep the flag at its layout visibility.
                    ownerFlag.setVisibility(View.VISIBLE);
                }
                memberName.setText(userInfo.getName());
                ImageLoader.loadImage(activity, userInfo.getAvatar(),
                        R.drawable.default_head_iv, avatarView);
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, UserCardActivity.class);
                        // Cuts the account prefix in the same way as the add cell, then parses the
                        // rest with Integer.valueOf, which throws NumberFormatException if the
                        // remainder is not a decimal integer.
                        intent.putExtra("member_id", Integer.valueOf(userInfo.getAccount().contains("test") ? userInfo.getAccount().substring(19) : userInfo.getAccount().substring(14)));
                        activity.startActivity(intent);
                    }
                });
            }
            return itemView;
        }
    }
}
