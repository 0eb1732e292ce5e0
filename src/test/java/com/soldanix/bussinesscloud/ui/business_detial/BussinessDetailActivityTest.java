/*
 * Drives BussinessDetailActivity under Robolectric against the shared TestBackend, with a member
 * signed in before each test. A post opened by its tr_id extra must fill the name, the content,
 * the image list and the bottom bar. Its message button must start SessionActivity and make the
 * backend record a negotiation for the post. An id the backend has no post for must show the error
 * page instead.
 */
package com.soldanix.bussinesscloud.ui.business_detial;

import static com.soldanix.bussinesscloud.TestBackend.waitFor;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.ui.message.uikit.business.session.activity.SessionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A business post's detail, and the negotiation chat with its author. */
@RunWith(RobolectricTestRunner.class)
public class BussinessDetailActivityTest {

    @Before
    public void setUp() {
        // Prepares the application and backend, then signs in, so the detail screen loads as that
        // member.
        TestBackend.app();
        TestBackend.login("13800000001");
    }

    private BussinessDetailActivity open(int trId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BussinessDetailActivity.class).putExtra("tr_id", trId);
        // setup() takes the activity through create, start and resume, so its load request is
        // already sent when this returns; the answer is handled later on the main looper, which is
        // why the checks below wait first.
        return Robolectric.buildActivity(BussinessDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePostAndNegotiatesWithItsAuthor() throws Exception {
        BussinessDetailActivity activity = open(1);
        TextView name = activity.findViewById(R.id.tv_name);
        // The name is empty until the backend's answer is handled, so a non-empty name marks the
        // load as done.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("李华", name.getText().toString());
        assertEquals("寻找华南地区冷链物流合作伙伴", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        // Post 1 carries two images in the backend's data, and its bottom bar, which holds the
        // message button, is shown.
        assertEquals(2, activity.rvImageList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.rlBottom.getVisibility());

        activity.tvSendMessageBtn.performClick();
        // Only the started Intent is checked; SessionActivity itself is never built here.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(SessionActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("businesscloud_2", chat.getStringExtra(SessionActivity.EXTRA_SESSION_ID));
        // The stand-in keeps negotiations without a read path; its state shows what arrived.
        JsonArray negotiations = state().getAsJsonArray("negotiations");
        // The negotiation is sent after the click and arrives later, so the loop polls; only the
        // newest entry is compared, so older entries in the array do not matter.
        waitFor(() -> negotiations.size() > 0 && "1".equals(negotiations.get(negotiations.size() - 1).getAsJsonObject().get("trId").getAsString()));
    }

    @Test
    public void anUnknownPostShowsTheErrorPage() {
        BussinessDetailActivity activity = open(9999);
        // 9999 is an id with no post, so the error page shows and its retry button carries the
        // reload label.
        waitFor(() -> activity.errorPage.getVisibility() == View.VISIBLE);
        assertEquals("重新加载", ((TextView) activity.findViewById(R.id.btn_error_retry)).getText().toString());
    }

    private static JsonObject state() throws Exception {
        // Reads the private state field of the running BackendServer by reflection; the JsonObject
        // returned is the server's own object, so entries added after this call still show in it.
        Field field = BackendServer.class.getDeclaredField("state");
        field.setAccessible(true);
        return (JsonObject) field.get(TestBackend.server());
    }
}
