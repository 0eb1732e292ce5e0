package com.soldanix.bussinesscloud.ui.message;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.TestBackend.Result;
import com.soldanix.bussinesscloud.model.NewsModel;
import com.soldanix.bussinesscloud.model.data.entity.NewsLogBean;
import com.soldanix.bussinesscloud.ui.message.message_detail.NewsLogDetailActivity;
import com.soldanix.bussinesscloud.ui.message.message_notice.MessageNoticeContract;
import com.soldanix.bussinesscloud.ui.message.message_notice.NoticePresenterImpl;
import com.soldanix.bussinesscloud.ui.message.message_system.MessageSystemContract;
import com.soldanix.bussinesscloud.ui.message.message_system.SystemPresenterImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.soldanix.bussinesscloud.ui.message.MessageTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J29: reminders (newsType 1) and system messages (2) from the backend, their detail, read marks. */
@RunWith(RobolectricTestRunner.class)
public class NewsLogTest {

    /** What the presenters hand their list screen. */
    private static class Shown implements MessageNoticeContract.NoticeView, MessageSystemContract.SystemView {
        boolean done;
        List<NewsLogBean> list;
        String error;

        @Override
        public void showNotices(List<NewsLogBean> list) {
            this.list = list;
            done = true;
        }

        @Override
        public void showError(String message) {
            error = message;
        }

        @Override
        public void showLoading(boolean show) {
        }

        @Override
        public void showToast(String message) {
        }

        @Override
        public void showMessage(String message) {
        }

        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }
    }

    private static NewsLogDetailActivity open(NewsLogBean log) {
        Intent intent = new Intent().putExtra("news_type", log.getNewsType()).putExtra("news_id", log.getNewsLogId());
        return Robolectric.buildActivity(NewsLogDetailActivity.class, intent).setup().get();
    }

    private static int status(NewsLogBean log) {
        Result<List<NewsLogBean>> logs = new Result<>();
        new NewsModel().getNewsLogs(log.getNewsType(), 1, 10, logs);
        for (NewsLogBean each : logs.await()) {
            if (each.getNewsLogId() == log.getNewsLogId()) {
                return each.getStatus();
            }
        }
        throw new AssertionError("no news log " + log.getNewsLogId());
    }

    @Test
    public void aReminderAndASystemMessageOpenTheirDetailAndBecomeRead() {
        MessageTestSupport.signIn();
        Shown reminders = new Shown();
        new NoticePresenterImpl(reminders).requestList(1, 10);
        Shown system = new Shown();
        new SystemPresenterImpl(system).requestList(1, 10);
        waitUntil(() -> reminders.done && system.done);
        assertEquals("李华想与您洽谈冷链合作", reminders.list.get(0).getContent());
        NewsLogBean systemMessage = system.list.get(0);
        assertEquals("系统通知", systemMessage.getTitle());

        for (NewsLogBean log : new NewsLogBean[]{reminders.list.get(0), systemMessage}) {
            NewsLogDetailActivity detail = open(log);
            TextView content = detail.findViewById(R.id.tv_content);
            waitUntil(() -> content.getText().length() > 0);
            assertEquals(log.getContent(), content.getText().toString());
            assertEquals(log.getTitle(), ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
            waitUntil(() -> status(log) == 1);
        }
    }

    @Test
    public void aGuestGetsTheBackendsErrorAndAnEmptyList() {
        TestBackend.app();
        Shown shown = new Shown();
        new NoticePresenterImpl(shown).requestList(1, 10);
        waitUntil(() -> shown.done);
        assertEquals("请先登录", shown.error);
        assertNull(shown.list);
    }

    @Test
    public void anUnknownMessageShowsTheBackendsError() {
        MessageTestSupport.signIn();
        NewsLogDetailActivity detail = Robolectric.buildActivity(NewsLogDetailActivity.class,
                new Intent().putExtra("news_type", 1).putExtra("news_id", 999)).setup().get();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("数据不存在: newsLogId=999", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }
}
