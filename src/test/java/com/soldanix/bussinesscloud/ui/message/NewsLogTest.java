/*
 * Tests the reminder and system message pages and the detail screen they open, each page hosted in
 * its own bare FragmentActivity. The controllers are kept so tearDown can destroy them. Lists fill
 * asynchronously, so loadedRow drains the main looper until a row exists, and status asks the
 * backend directly through NewsModel whether a log is marked read. The first test opens each
 * page's first row, checks the detail text, then waits for that log's status to become 1. The
 * second starts signed out and expects each page to reload after sign-in when its EventBus push
 * arrives.
 */
package com.soldanix.bussinesscloud.ui.message;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.TestBackend.Result;
import com.soldanix.bussinesscloud.global.common.EventMsg;
import com.soldanix.bussinesscloud.model.NewsModel;
import com.soldanix.bussinesscloud.model.data.entity.NewsLogBean;
import com.soldanix.bussinesscloud.ui.message.message_detail.NewsLogDetailActivity;
import com.soldanix.bussinesscloud.ui.message.message_notice.MessageNoticeFragment;
import com.soldanix.bussinesscloud.ui.message.message_system.MessageSystemFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.soldanix.bussinesscloud.ui.message.MessageTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Reminders (newsType 1) and system messages (2) from the backend, their detail, read marks. */
@RunWith(RobolectricTestRunner.class)
public class NewsLogTest {

    private final List<ActivityController<FragmentActivity>> hosts = new ArrayList<>();

    /** The pages stay registered for push events until their screen is gone. */
    @After
    public void tearDown() {
        for (ActivityController<FragmentActivity> host : hosts) {
            host.destroy();
        }
    }

    private RecyclerView show(Fragment page) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        hosts.add(host);
        // commitNow adds the page synchronously, so its view exists when this returns; both pages
        // use memberRecyclerView for their list.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.getView().findViewById(R.id.memberRecyclerView);
    }

    private static View loadedRow(RecyclerView list) {
        // Waits for the backend answer to fill the adapter; the extra idle then lays the row out
        // so the holder at position 0 is not null.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static int status(int newsType, int newsId) {
        Result<List<NewsLogBean>> logs = new Result<>();
        // Asks for page 1 with 10 logs per page of the given type, so a log beyond the first ten
        // is not found and ends in the AssertionError below.
        new NewsModel().getNewsLogs(newsType, 1, 10, logs);
        for (NewsLogBean log : logs.await()) {
            if (log.getNewsLogId() == newsId) {
                // The first test polls this value until it is 1 after opening the detail.
                return log.getStatus();
            }
        }
        throw new AssertionError("no news log " + newsId);
    }

    @Test
    public void aReminderAndASystemMessageOpenTheirDetailAndBecomeRead() {
        android.app.Application app = MessageTestSupport.signIn();
        // pages and contents are paired by index, and index i also stands for newsType i + 1, as
        // the intent check below expects.
        Fragment[] pages = {new MessageNoticeFragment(), new MessageSystemFragment()};
        String[] contents = {"李华想与您洽谈冷链合作", "欢迎使用商会云"};
        for (int i = 0; i < pages.length; i++) {
            View row = loadedRow(show(pages[i]));
            assertEquals(contents[i], ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
            row.performClick();

            // The row click starts the detail screen on the application, so the intent is read
            // there and handed to a real detail activity.
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(i + 1, intent.getIntExtra("news_type", 0));
            NewsLogDetailActivity detail = Robolectric.buildActivity(NewsLogDetailActivity.class, intent).setup().get();
            TextView content = detail.findViewById(R.id.tv_content);
            // The detail text comes from the backend, so wait until it is non-empty before
            // comparing.
            waitUntil(() -> content.getText().length() > 0);
            assertEquals(contents[i], content.getText().toString());
            // Each poll makes a new backend request; the read mark is set after the detail opens,
            // so the loop waits instead of checking once.
            waitUntil(() -> status(intent.getIntExtra("news_type", 0), intent.getIntExtra("news_id", 0)) == 1);
        }
        ShadowLooper.idleMainLooper();
        View systemRow = ((RecyclerView) pages[1].getView().findViewById(R.id.memberRecyclerView))
                .findViewHolderForAdapterPosition(0).itemView;
        // After both details were opened, the system page's first row must hide its unread icon as
        // INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, systemRow.findViewById(R.id.iv_unread).getVisibility());
    }

    @Test
    public void aGuestSeesNoMessagesUntilAPushReloadsTheListSignedIn() {
        // Only the application is set up, with no login, so both pages load as a guest.
        TestBackend.app();
        Fragment[] pages = {new MessageNoticeFragment(), new MessageSystemFragment()};
        EventMsg.EventType[] pushes = {EventMsg.EventType.GET_PUSH_NOTICE_MESSAGE_SUCCESS, EventMsg.EventType.GET_PUSH_SYS_MESSAGE_SUCCESS};
        List<RecyclerView> lists = new ArrayList<>();
        for (Fragment page : pages) {
            lists.add(show(page));
            View errorPage = page.getView().findViewById(R.id.errorPage);
            // Each page shows its error view once the refused answer arrives; the toast checked
            // after the loop is the latest one shown.
            waitUntil(() -> errorPage.getVisibility() == View.VISIBLE);
        }
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // signIn logs in at the backend and initialises IM, so the pages still on screen are now
        // signed in.
        MessageTestSupport.signIn();
        for (int i = 0; i < pages.length; i++) {
            // Index i pairs each page with the push type it reacts to; loadedRow then waits for
            // its rows, and the error view must be GONE.
            EventBus.getDefault().post(EventMsg.create().setType(pushes[i]));
            loadedRow(lists.get(i));
            assertEquals(View.GONE, pages[i].getView().findViewById(R.id.errorPage).getVisibility());
        }
    }

    @Test
    public void anUnknownMessageShowsTheBackendsError() {
        MessageTestSupport.signIn();
        // Type 1 with news_id 999, an id the backend answers with a not-found error, as the toast
        // check shows.
        NewsLogDetailActivity detail = Robolectric.buildActivity(NewsLogDetailActivity.class,
                new Intent().putExtra("news_type", 1).putExtra("news_id", 999)).setup().get();
        // The latest toast is null until the error answer is shown; the content field must stay
        // empty.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("数据不存在: newsLogId=999", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }
}
