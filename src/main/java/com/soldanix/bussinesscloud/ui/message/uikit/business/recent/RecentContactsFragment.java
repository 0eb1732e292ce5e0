package com.soldanix.bussinesscloud.ui.message.uikit.business.recent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.ui.message.OnItemActionListener;
import com.soldanix.bussinesscloud.ui.message.uikit.api.ChatHelper;
import com.soldanix.bussinesscloud.ui.message.uikit.business.user.UserAliasHelper;
import com.soldanix.bussinesscloud.ui.message.uikit.common.RecentContactUtils;
import com.soldanix.bussinesscloud.ui.message.uikit.common.ui.imageview.HeadImageView;
import com.soldanix.bussinesscloud.ui.message.uikit.common.util.sys.TimeFormatUtil;

import java.util.Collections;
import java.util.List;

/**
 * The conversation list of the member using the app: pinned ones first, then the latest first;
 * each row shows the other side, the last message, its time and the unread count. A tap opens
 * the chat session.
 */
public class RecentContactsFragment extends Fragment {

    private OnItemActionListener onItemActionListener;
    private BaseQuickAdapter<RecentContact, BaseViewHolder> adapter;

    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> changed) {
            loadRecentContacts();
        }
    };

    public void setOnItemActionListener(OnItemActionListener listener) {
        onItemActionListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.nim_recent_contacts, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.nim_recent_contact_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, RecentContact item) {
                HeadImageView head = helper.getView(R.id.img_head);
                if (item.getSessionType() == SessionTypeEnum.Team) {
                    Team team = ChatHelper.getTeamProvider().getTeamById(item.getContactId());
                    head.load(team == null ? null : team.getIcon());
                    helper.setText(R.id.tv_nick_name, team == null ? item.getContactId() : team.getName());
                } else {
                    head.loadAvatar(item.getContactId());
                    helper.setText(R.id.tv_nick_name, UserAliasHelper.getUserDisplayName(item.getContactId()));
                }
                helper.setText(R.id.tv_message, item.getContent());
                helper.setText(R.id.tv_date_time, TimeFormatUtil.formatTime(item.getTime(), true));
                helper.setText(R.id.unread_number_tip, String.valueOf(item.getUnreadCount()));
                helper.setVisible(R.id.unread_number_tip, item.getUnreadCount() > 0);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                RecentContact recent = adapter.getItem(position);
                ChatHelper.startChat(getActivity(), recent.getContactId(), recent.getSessionType());
                if (onItemActionListener != null) {
                    onItemActionListener.onItemClick(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRecentContacts();
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        super.onDestroyView();
    }

    private void loadRecentContacts() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                if (result != null) {
                    // The list comes newest first; a stable sort keeps that order among pinned and unpinned.
                    Collections.sort(result, (a, b) -> Long.compare(b.getTag() & RecentContactUtils.TAG_STICKY,
                            a.getTag() & RecentContactUtils.TAG_STICKY));
                    adapter.setNewData(result);
                }
            }
        });
    }
}
