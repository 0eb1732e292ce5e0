package com.soldanix.bussinesscloud.ui.message.message_system;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.model.data.entity.NewsLogBean;

import java.util.List;

public class MessageSystemAdapter extends BaseQuickAdapter<NewsLogBean, BaseViewHolder> {

    public MessageSystemAdapter(@Nullable List<NewsLogBean> data) {
        super(R.layout.item_message_system, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsLogBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getSendTime());
        helper.setText(R.id.tv_content, item.getContent());
        if (item.getStatus() == 0) {
            helper.setVisible(R.id.iv_unread, true);
        } else {
            helper.setVisible(R.id.iv_unread, false);
        }
    }
}
