/*
 * ListView adapter over a list of IM messages for search results. getView reuses rows through a
 * view holder stored in the view tag. Binding then fills the avatar, the sender name (team
 * nickname or user alias), the content with emoji, a failure marker and a formatted time.
 */
package com.soldanix.bussinesscloud.ui.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.ui.message.uikit.business.user.UserAliasHelper;
import com.soldanix.bussinesscloud.ui.message.uikit.business.session.emoji.EmojiRenderer;
import com.soldanix.bussinesscloud.ui.message.uikit.business.team.helper.TeamNameHelper;
import com.soldanix.bussinesscloud.ui.message.uikit.common.ui.imageview.HeadImageView;
import com.soldanix.bussinesscloud.ui.message.uikit.common.util.sys.ScreenUtils;
import com.soldanix.bussinesscloud.ui.message.uikit.common.util.sys.TimeFormatUtil;

import java.util.List;

/**
 * 消息搜索适配器
 */
public class MessageSearchAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, so getCount and getItem reflect the caller's list as it stands at each
     * call.
     */
    private List<IMMessage> messages;
    private String filterText;

    public MessageSearchAdapter(Context context, List<IMMessage> messages) {
        this.context = context;
        this.messages = messages;
        this.filterText = "";
    }

    public void setFilterText(String text) {
        this.filterText = text;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int i) {
        return messages.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        SearchResultViewHolder holder;
        // A recycled row already carries its holder in the tag. Only new rows are inflated and
        // tagged, which is why every row must get its tag here.
        if (convertView != null) {
            holder = (SearchResultViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.message_search_list_view_item, viewGroup, false);
            holder =new SearchResultViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.bind(messages.get(i));
        return convertView;
    }

    private class SearchResultViewHolder {
        private HeadImageView headImage;
        private TextView nickNameView;
        private TextView messageView;
        private TextView timeView;
        private ImageView statusView;

        public SearchResultViewHolder(View convertView) {
            this.headImage = convertView.findViewById(R.id.img_head);
            this.nickNameView = convertView.findViewById(R.id.tv_nick_name);
            this.messageView = convertView.findViewById(R.id.tv_message);
            this.timeView = convertView.findViewById(R.id.tv_date_time);
            this.statusView = convertView.findViewById(R.id.img_msg_status);
        }

        /**
         * Every field is rebound on each call, so nothing from a recycled row's earlier message
         * stays visible.
         */
        public void bind(IMMessage message) {
            this.headImage.loadAvatar(message.getFromAccount());
            bindNickName(message);
            bindContent(message);
            bindTime(message);
        }

        private void bindNickName(IMMessage message) {
            // The name width is capped to the screen width minus ScreenUtils.dip2px(140). Example:
            // with screenWidth 1080 and dip2px returning 420, the cap is 660.
            int maxWidth = ScreenUtils.screenWidth - ScreenUtils.dip2px(140.0F);
            nickNameView.setMaxWidth(maxWidth);

            // In team sessions the sender is named as that team's member, using the session id as
            // the team. Every other session type uses the user's display name.
            if (message.getSessionType() == SessionTypeEnum.Team) {
                nickNameView.setText(TeamNameHelper.getTeamMemberDisplayName(message.getSessionId(), message.getFromAccount()));
            } else {
                nickNameView.setText(UserAliasHelper.getUserDisplayName(message.getFromAccount()));
            }
        }

        private void bindContent(IMMessage message) {
            // 显示内容
            EmojiRenderer.setEmojiText(context, messageView, message.getContent(), 0, 0.45f);

            // 消息状态
            switch (message.getStatus()) {
                case fail:
                    this.statusView.setImageResource(R.drawable.nim_g_ic_failed_small);
                    this.statusView.setVisibility(View.VISIBLE);
                    break;
                default:
                    this.statusView.setVisibility(View.GONE);
                    break;
            }
        }


        /**
         * 最近时间
         */
        private void bindTime(IMMessage message) {
            // The time text comes from TimeFormatUtil.formatTime with the message time and true.
            String timeTag = TimeFormatUtil.formatTime(message.getTime(), true);
            this.timeView.setText(timeTag);
        }
    }
}
