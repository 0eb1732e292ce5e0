package com.soldanix.bussinesscloud.ui.message.manager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.soldanix.bussinesscloud.global.common.EventMsg;
import com.soldanix.bussinesscloud.model.NewsModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.NewsCountBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Unread counts of the message hub's tabs: conversations (the IM's unread messages), reminders
 * and system messages (news/notReadNewsCountList, newsType 1 and 2). A recount posts
 * HAVE_NEW_UNREND_MESSAGE once it has the backend's answer.
 */
public enum MessageNumManger {
    INSTANCE;

    private int messageNum;
    private int noticeNum;
    private int sysNum;

    public int getMessageNum() {
        return messageNum;
    }

    public int getNoticeNum() {
        return noticeNum;
    }

    public int getSysNum() {
        return sysNum;
    }

    /**
     * Recounts; on a backend error the reminder and system counts stay as they were.
     */
    public void refreshUnreadCounts() {
        messageNum = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        new NewsModel().getNewsCounts(new ResultCallback<List<NewsCountBean>>() {
            @Override
            public void onSuccess(List<NewsCountBean> result) {
                noticeNum = 0;
                sysNum = 0;
                for (NewsCountBean count : result) {
                    if (count.getNewsType() == 1) {
                        noticeNum = count.getNewsNumber();
                    } else if (count.getNewsType() == 2) {
                        sysNum = count.getNewsNumber();
                    }
                }
                post();
            }

            @Override
            public void onError(String code, String msg, Throwable e) {
                post();
            }
        });
    }

    private void post() {
        EventBus.getDefault().post(EventMsg.create().setType(EventMsg.EventType.HAVE_NEW_UNREND_MESSAGE));
    }
}
