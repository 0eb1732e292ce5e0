/*
 * Drives a pushed UMessage through PushAgent's deliver and click handling under Robolectric, then
 * checks the notification view, the EventBus events and the activities started. Before each test
 * the instance registers itself on the default EventBus, and it unregisters after. While
 * registered, onEvent appends each posted EventMsg type to the posted list in arrival order. The
 * message helper gives every UMessage the same title and text and varies only the custom JSON,
 * which selects the behaviour. Activities started by a click are read back from the application
 * shadow, oldest first.
 */
package com.soldanix.bussinesscloud.application;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soldanix.bussinesscloud.MainActivity;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.common.EventMsg;
import com.soldanix.bussinesscloud.global.utils.ContrastColorUtils;
import com.soldanix.bussinesscloud.ui.message.message_detail.NewsLogDetailActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A pushed message through the app's own message and click handlers. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Types of the EventMsg objects seen during one test. JUnit builds a new instance for each
     * test method, so every test starts with an empty list.
     */
    private final List<EventMsg.EventType> posted = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A subscriber registered with the default POSTING thread mode is called synchronously on
        // the posting thread. That is why posted can be read straight after deliver returns.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus is a process-wide singleton, so unregistering stops it from holding this
        // instance and feeding a later test's events into it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventMsg msg) {
        posted.add(msg.type);
    }

    @Test
    public void aNewsPushShowsItsNotificationAndATapOpensTheNewsLog() {
        // The custom JSON carries newsType 1 and newsLogId 5. The test expects deliver to post
        // GET_PUSH_NOTICE_MESSAGE_SUCCESS and a click to open the news log with id 5.
        UMessage msg = message("{\"newsType\":1,\"newsLogId\":5}");
        Notification notification = PushAgent.getInstance(app).deliver(msg);
        // contentView is a RemoteViews, and apply inflates it into a real view tree so its
        // TextViews can be read.
        View view = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("商会通知", ((TextView) view.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("年会报名开始", ((TextView) view.findViewById(R.id.notification_text)).getText().toString());
        // The time text only has to have the shape of two digits, a colon and two digits, for
        // example "09:41", so the assertion does not depend on the clock.
        assertTrue(((TextView) view.findViewById(R.id.notification_time)).getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals(EventMsg.EventType.GET_PUSH_NOTICE_MESSAGE_SUCCESS, posted.get(0));

        // A click is expected to start two activities in order: first NewsLogDetailActivity, then
        // MainActivity. The -1 defaults make a missing extra fail the equality checks.
        PushAgent.getInstance(app).click(msg);
        Intent log = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsLogDetailActivity.class.getName(), log.getComponent().getClassName());
        assertEquals(5, log.getIntExtra("news_id", -1));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(3, main.getIntExtra("tab", -1));
    }

    @Test
    public void aPushWithAnEmptyCustomFieldStillShowsAndPostsNothing() {
        // With an empty custom field the notification must still be built, but no event may be
        // posted.
        assertNotNull(PushAgent.getInstance(app).deliver(message("")));
        assertTrue(posted.isEmpty());
        PushAgent.getInstance(app).click(message(""));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A null second activity proves that the click started exactly one activity, MainActivity.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aJoinPushWithNoChamberStoredPostsTheJoinEvent() {
        // newsType 7 with a string businessId, sent while no chamber is stored, is expected to
        // post JOIN_COC_SUCCESS and nothing else.
        PushAgent.getInstance(app).deliver(message("{\"newsType\":7,\"businessId\":\"12\"}"));
        assertEquals(Collections.singletonList(EventMsg.EventType.JOIN_COC_SUCCESS), posted);
    }

    @Test
    public void theNotificationTextColourIsReadFromADefaultNotification() {
        // In Robolectric's default notification style the text colour is expected not to count as
        // light.
        assertFalse(ContrastColorUtils.isLightNotificationText(app));
    }

    /**
     * Title and text are fixed so that the notification view assertions can compare them
     * literally.
     */
    private static UMessage message(String custom) {
        UMessage msg = new UMessage();
        msg.title = "商会通知";
        msg.text = "年会报名开始";
        msg.custom = custom;
        return msg;
    }
}
