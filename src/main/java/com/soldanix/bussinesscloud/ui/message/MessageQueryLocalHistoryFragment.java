/*
 * Live search of local chat history for the host activity's search box. Each text change runs a
 * block search over all sessions and stores the hits in records and the query in queryText. A
 * fresh MessageQueryResultAdapter then reads those fields to draw one row per hit. Tapping a row
 * opens MessageQueryLocalHistoryDetailActivity with the session kind, session id and the current
 * query.
 */
package com.soldanix.bussinesscloud.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.glide.GlideApp;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.MvpFragment;
import com.soldanix.bussinesscloud.ui.message.uikit.api.ChatHelper;

import java.util.ArrayList;
import java.util.List;

public class MessageQueryLocalHistoryFragment extends MvpFragment {

    private View rootView;
    private RecyclerView recyclerView;
    private MessageQueryHistoryActivity activity;
    private MessageSearchAdapter adapter;
    /**
     * Holds the search hits. The TextWatcher writes this field and the inner adapter reads it for
     * both row count and row binding, so the two must stay in step.
     */
    private ArrayList<IMMessage> messages = new ArrayList<>();
    private List<MsgIndexRecord> records;
    private String teamId;
    private SessionTypeEnum sessionType;
    private List<TeamMember> teamMembers;
    /**
     * Read when a row is clicked, not when it is bound, so the detail screen always gets the
     * latest typed query.
     */
    private String queryText = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_message_query_local_history, container, false);

        // The host must be a MessageQueryHistoryActivity, because the fragment reaches into its
        // searchEdit field. Any other host makes this cast throw.
        activity = (MessageQueryHistoryActivity) this.getActivity();
        recyclerView = rootView.findViewById(R.id.list);

        activity.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The search returns its list directly, so it runs on the UI thread at every
                // keystroke and caps results at 100 records.
                queryText = s.toString();
                records = NIMClient.getService(MsgService.class).searchAllSessionBlock(s.toString(), 100);
                // A new layout manager and adapter are set on each change instead of notifying the
                // old adapter. The "" mode sends getItemCount to the records branch.
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(new MessageQueryResultAdapter(getActivity(), "", null));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return rootView;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter; the fragment does its own work.
        return null;
    }

    /**
     * In the default mode it shows the fragment's records list, while data and mode only feed
     * getItemCount's "DETAIL" branch.
     */
    class MessageQueryResultAdapter extends RecyclerView.Adapter<MessageQueryResultAdapter.ResultViewHolder> {

        private final Context context;
        private final String mode;
        private final List<IMMessage> data;

        public MessageQueryResultAdapter(Context context, String mode, List<IMMessage> data) {
            this.context = context;
            this.mode = mode;
            this.data = data;
        }

        @NonNull
        @Override
        public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_message_query_local_history, parent, false);
            return new ResultViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
            // Position indexes records directly, matching the default branch of getItemCount.
            MsgIndexRecord msgIndexRecord = records.get(position);
            // A record matching several messages shows a summary built from the hit count and the
            // query string. A single match shows that message's own content.
            if (msgIndexRecord.getRecord().count > 1) {
                holder.messageView.setText(msgIndexRecord.getRecord().count + "条与\"" + msgIndexRecord.getQuery() + "\"有关的记录");
            } else {
                holder.messageView.setText(msgIndexRecord.getRecord().content);
            }
            String id = msgIndexRecord.getRecord().id;
            System.out.println(msgIndexRecord.getRecord());

            // The first char of the record id tells the session kind ('0' P2P, '1' team), the session id starts at index 2
            char kind = id.charAt(0);
            // Ids starting with any character other than '0' or '1' bind only the message text.
            switch (kind) {
                case '0':
                    // Example: an id of "0xalice" gives accid "alice". Characters 0 and 1 are
                    // dropped.
                    final String accid = id.substring(2);
                    UserInfo userInfo = ChatHelper.getUserInfoProvider().getUserInfo(accid);
                    holder.nameView.setText(userInfo.getName());
                    GlideApp.with(getActivity()).load(userInfo.getAvatar()).placeholder(R.drawable.default_head_iv).into(holder.avatarView);
                    // The click listener is reset on each bind, so a recycled holder never keeps
                    // the previous row's target.
                    holder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), MessageQueryLocalHistoryDetailActivity.class);
                            intent.putExtra("sessionType", "P2P");
                            intent.putExtra("id", accid);
                            intent.putExtra("queryStr", queryText);
                            startActivity(intent);
                        }
                    });
                    break;

                case '1':
                    // This local shadows the field of the same name and is final so the click
                    // listener can capture it.
                    final String teamId = id.substring(2);
                    Team team = ChatHelper.getTeamProvider().getTeamById(teamId);
                    // Leaves the field holding the id of the team row bound most recently.
                    MessageQueryLocalHistoryFragment.this.teamId = team.getId();
                    holder.nameView.setText(team.getName());
                    GlideApp.with(getActivity()).load(team.getIcon()).placeholder(R.drawable.default_head_iv).into(holder.avatarView);
                    holder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), MessageQueryLocalHistoryDetailActivity.class);
                            intent.putExtra("sessionType", "TEAM");
                            intent.putExtra("id", teamId);
                            intent.putExtra("queryStr", queryText);
                            startActivity(intent);
                        }
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // "DETAIL" counts the data list. Any other mode counts records. A null list in either
            // case gives zero rows.
            switch (mode) {
                case "DETAIL":
                    if (data == null) {
                        return 0;
                    } else {
                        return data.size();
                    }
                default:
                    if (records == null) {
                        return 0;
                    } else {
                        return records.size();
                    }
            }
        }

        /**
         * Caches the row's views once per inflated item so binding skips findViewById.
         */
        public class ResultViewHolder extends RecyclerView.ViewHolder {

            private final View rootView;
            private final RoundedImageView avatarView;
            private final TextView messageView;
            private final TextView nameView;

            public ResultViewHolder(@NonNull View itemView) {
                super(itemView);
                this.rootView = itemView;
                this.avatarView = itemView.findViewById(R.id.avatar);
                this.messageView = itemView.findViewById(R.id.msg);
                this.nameView = itemView.findViewById(R.id.name);
            }
        }
    }
}
