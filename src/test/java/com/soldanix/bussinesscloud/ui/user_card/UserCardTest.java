/*
 * Robolectric UI tests that log in through TestBackend, then build UserCardActivity with a
 * "member_id" extra and check what the card renders and launches. The first test waits for the
 * list to fill, reads the header row and the first post row, then taps the message button and
 * inspects the chat intent. The second only checks that button's visibility.
 */
package com.soldanix.bussinesscloud.ui.user_card;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.soldanix.bussinesscloud.ui.contact.ContactTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A member's card (ab/memberInfo) with their chambers and business posts (tr/mine); start a chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class UserCardTest {

    /**
     * Set in setUp from TestBackend and used as the context of the launch intent, so open() relies
     * on setUp having run first.
     */
    private Application app;

    /**
     * setup() takes the activity through create, start and resume, and visible() attaches its
     * window so views get laid out. The child-count checks below need that layout, since a
     * RecyclerView only has child views for rows it has laid out.
     */
    private UserCardActivity open(int memberId) {
        return Robolectric.buildActivity(UserCardActivity.class,
                new Intent(app, UserCardActivity.class).putExtra("member_id", memberId)).setup().visible().get();
    }

    /**
     * A view under that id that is not a TextView throws ClassCastException, and a missing id
     * gives a NullPointerException on getText.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether a text view in this tree shows the text. */
    private static boolean shows(View view, String text) {
        // Depth-first: the first matching subtree ends the search with true. A group with no match
        // falls through to the final check, which is false unless the group is itself a TextView.
        // contentEquals compares only the characters, so styled text still matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return view instanceof TextView && text.contentEquals(((TextView) view).getText());
    }

    @Before
    public void setUp() {
        app = TestBackend.app();
        TestBackend.login("13800000001");
    }

    @Test
    public void memberCardWithTheirPostsStartsAChat() {
        UserCardActivity activity = open(2);
        RecyclerView list = activity.findViewById(R.id.recyclerView_chance);
        // Exactly two children means the header row plus one post row. The count goes through
        // waitUntil (from ContactTest) rather than being read once, because the list may still be
        // filling after setup() returns.
        waitUntil(() -> list.getChildCount() == 2);
        View head = list.getChildAt(0);
        assertEquals("李华", text(head, R.id.share_name));
        // The header holds its own RecyclerView of the member's chambers, and two items are
        // expected there.
        assertEquals(2, ((RecyclerView) head.findViewById(R.id.share_org)).getAdapter().getItemCount());
        assertEquals("寻找华南地区冷链物流合作伙伴", text(list.getChildAt(1), R.id.tv_content));
        // The footer text must not appear anywhere under the swipe-refresh layout.
        assertFalse(shows(activity.findViewById(R.id.swipeRefreshLayout), "没有更多数据了"));

        activity.findViewById(R.id.tv_send_msg).performClick();
        // Robolectric's shadow gives the intent the click started. The expected session id ends in
        // 2, the member id opened above.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("businesscloud_2", chat.getStringExtra("session_id"));
    }

    @Test
    public void myOwnCardHasNoMessageButton() {
        UserCardActivity activity = open(1);
        // Member 1's card expects the message button to be GONE, not just invisible.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_send_msg).getVisibility());
    }
}
