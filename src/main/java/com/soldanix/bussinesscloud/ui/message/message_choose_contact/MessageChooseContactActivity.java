package com.soldanix.bussinesscloud.ui.message.message_choose_contact;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.model.ContactsModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.MyCOCContactBean;
import com.soldanix.bussinesscloud.ui.message.CocContactInitialComparator;
import com.soldanix.bussinesscloud.ui.message.MessageCheckOrUnCheckButton;
import com.soldanix.bussinesscloud.ui.message.MessageChooseCOCActivity;
import com.soldanix.bussinesscloud.ui.message.SideBar;
import com.soldanix.bussinesscloud.ui.message.uikit.api.ChatHelper;
import com.soldanix.bussinesscloud.ui.message.uikit.used.NimUserCache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks IM accounts, as the extra fromFlag says. None: a new chat (one contact opens the chat,
 * several make a group chat); "AddMember": contacts into the extra team (imMembers: member ids
 * already in it, left out). "SetSilence", "RemoveMember", "TransferGroupOwner": the team's other
 * members, to mute (checked = muted), remove, or hand the team to (one only). Contacts come from
 * all the member's chambers, or from the one chosen in MessageChooseCOCActivity.
 */
public class MessageChooseContactActivity extends BaseMvpActivity {

    private static final int REQUEST_COC = 1;

    private String fromFlag;
    private Team team;
    private int cocId;
    private final List<Item> items = new ArrayList<>();
    private final ContactsModel contactsModel = new ContactsModel();
    private ItemAdapter adapter;
    private TextView chooseCoc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_choose_contact);
        fromFlag = getIntent().getStringExtra("fromFlag");
        team = (Team) getIntent().getSerializableExtra("team");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.submit).setOnClickListener(v -> submit());
        final RecyclerView recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ItemAdapter();
        recyclerView.setAdapter(adapter);
        SideBar sideBar = findViewById(R.id.side_bar);
        sideBar.setTextView(findViewById(R.id.letter));
        sideBar.setOnTouchingLetterChangedListener(letter -> {
            for (int i = 0; i < items.size(); i++) {
                if (letter.equals(items.get(i).initial)) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
        chooseCoc = findViewById(R.id.choose_coc);
        if (fromFlag == null || fromFlag.equals("AddMember")) {
            chooseCoc.setOnClickListener(v -> {
                Intent intent = new Intent(this, MessageChooseCOCActivity.class);
                intent.putExtra("COCs", NimUserCache.cocList == null ? new ArrayList<CocInfoBean>() : new ArrayList<>(NimUserCache.cocList));
                intent.putExtra("currentCOCId", cocId);
                startActivityForResult(intent, REQUEST_COC);
            });
            loadContacts();
        } else {
            chooseCoc.setVisibility(View.GONE);
            loadMembers();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COC && resultCode == RESULT_OK) {
            cocId = data.getIntExtra("currentCOCId", 0);
            chooseCoc.setText(data.getStringExtra("cocName"));
            loadContacts();
        }
    }

    private void loadContacts() {
        ResultCallback<List<MyCOCContactBean>> callback = new ResultCallback<List<MyCOCContactBean>>() {
            @Override
            public void onSuccess(List<MyCOCContactBean> contacts) {
                List<String> inTeam = getIntent().getStringArrayListExtra("imMembers");
                Collections.sort(contacts, new CocContactInitialComparator());
                items.clear();
                for (MyCOCContactBean contact : contacts) {
                    if (inTeam == null || !inTeam.contains(String.valueOf(contact.getMemberId()))) {
                        items.add(new Item("businesscloud_" + contact.getMemberId(), contact.getMemberName(), contact.getInitial(), false));
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String msg, Throwable throwable) {
                showError(msg);
            }
        };
        if (cocId == 0) {
            contactsModel.getMyCocContacts(callback);
        } else {
            contactsModel.getCocContacts(cocId, callback);
        }
    }

    private void loadMembers() {
        for (TeamMember member : NIMClient.getService(TeamService.class).queryMemberListBlock(team.getId())) {
            if (!member.getAccount().equals(NIMClient.getCurrentAccount())) {
                String name = ChatHelper.getUserInfoProvider().getUserInfo(member.getAccount()).getName();
                items.add(new Item(member.getAccount(), name, null, "SetSilence".equals(fromFlag) && member.isMute()));
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void submit() {
        ArrayList<String> accounts = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        for (Item item : items) {
            if (item.selected) {
                accounts.add(item.account);
                names.append(names.length() == 0 ? "" : "、").append(item.name);
            }
        }
        if (accounts.isEmpty() && !"SetSilence".equals(fromFlag)) {
            showToast("请选择联系人");
            return;
        }
        TeamService teamService = NIMClient.getService(TeamService.class);
        if (fromFlag == null) {
            if (accounts.size() == 1) {
                ChatHelper.startChat(this, accounts.get(0));
                finish();
                return;
            }
            Map<TeamFieldEnum, Serializable> fields = new HashMap<>();
            fields.put(TeamFieldEnum.Name, names.toString());
            teamService.createTeam(fields, TeamTypeEnum.Advanced, "", accounts).setCallback(new Done<Team>() {
                @Override
                public void onSuccess(Team created) {
                    ChatHelper.startChat(MessageChooseContactActivity.this, created.getId(), SessionTypeEnum.Team);
                    finish();
                }
            });
        } else if (fromFlag.equals("AddMember")) {
            teamService.addMembers(team.getId(), accounts).setCallback(new Done<Void>());
        } else if (fromFlag.equals("RemoveMember")) {
            teamService.removeMembers(team.getId(), accounts).setCallback(new Done<Void>());
        } else if (fromFlag.equals("TransferGroupOwner")) {
            teamService.transferTeam(team.getId(), accounts.get(0), false).setCallback(new Done<Void>());
        } else {
            for (Item item : items) {
                teamService.muteTeamMember(team.getId(), item.account, item.selected);
            }
            new Done<Void>().onSuccess(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        contactsModel.dispose();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * A team change: closes the screen when done, else tells why.
     */
    private class Done<T> implements RequestCallback<T> {
        @Override
        public void onSuccess(T param) {
            showToast("操作成功");
            finish();
        }

        @Override
        public void onFailed(int code) {
            showToast("操作失败" + code);
        }

        @Override
        public void onException(Throwable exception) {
            showToast("操作失败");
        }
    }

    private static class Item {
        final String account;
        final String name;
        final String initial;
        boolean selected;

        Item(String account, String name, String initial, boolean selected) {
            this.account = account;
            this.name = name;
            this.initial = initial;
            this.selected = selected;
        }
    }

    private class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_choose_contact, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
            final Item item = items.get(position);
            holder.nameView.setText(item.name);
            holder.checkButton.setOnChangeListener(null);
            if (item.selected) {
                holder.checkButton.check();
            } else {
                holder.checkButton.uncheck();
            }
            holder.checkButton.setOnChangeListener(new MessageCheckOrUnCheckButton.CheckChangeListener() {
                @Override
                public void onUnchecked() {
                    item.selected = false;
                }

                @Override
                public void onChecked() {
                    if ("TransferGroupOwner".equals(fromFlag)) {
                        for (Item other : items) {
                            other.selected = false;
                        }
                        notifyDataSetChanged();
                    }
                    item.selected = true;
                }
            });
            holder.itemView.setOnClickListener(v -> holder.checkButton.performClick());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            final TextView nameView;
            final MessageCheckOrUnCheckButton checkButton;

            ItemViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.name);
                checkButton = itemView.findViewById(R.id.check);
            }
        }
    }
}
