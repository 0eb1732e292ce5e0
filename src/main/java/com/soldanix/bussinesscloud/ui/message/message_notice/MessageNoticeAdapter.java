package com.soldanix.bussinesscloud.ui.message.message_notice;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.model.data.entity.NewsLogBean;

import java.util.List;

public class MessageNoticeAdapter extends BaseQuickAdapter<NewsLogBean, BaseViewHolder> {

    public MessageNoticeAdapter(@Nullable List<NewsLogBean> data) {
        super(R.layout.item_message_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsLogBean item) {
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getSendTime());
    }
}
