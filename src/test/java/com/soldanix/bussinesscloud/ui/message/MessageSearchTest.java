/*
 * Drives the message search screen under Robolectric for a signed-in member. Typing into its
 * search field filters two pages, each a fragment whose RecyclerView with id list is read through
 * list(page). The chat test puts one text message into local history and expects page 1 to show
 * it. It then follows the row click into the local history detail screen and from there into a
 * session with the sender. The contact test repeats the search until contacts have arrived from
 * the backend, then expects page 0 to show exactly one match.
 */
package com.soldanix.bussinesscloud.ui.message;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.ui.message.uikit.business.session.activity.SessionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static com.soldanix.bussinesscloud.ui.message.MessageTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The search screen finds chat messages (local history, its detail) and contacts by name. */
@RunWith(RobolectricTestRunner.class)
public class MessageSearchTest {

    /**
     * The application returned by sign-in; the chat test reads the session intent from its record
     * of started activities, not from the detail activity.
     */
    private Application app;
    private MessageQueryHistoryActivity search;

    @Before
    public void setUp() {
        app = MessageTestSupport.signIn();
        search = Robolectric.setupActivity(MessageQueryHistoryActivity.class);
        // Runs whatever the activity posted to the main looper during setup before any test
        // touches its pages.
        ShadowLooper.idleMainLooper();
    }

    /** The list of the search page at this index (0 contacts, 1 local chat history). */
    private RecyclerView list(int page) {
        // The index is the position in the fragment manager's list, so this relies on the pages
        // being added in that order.
        RecyclerView list = search.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.list);
        // Idling after the lookup applies adapter updates posted by the last setText and lays the
        // rows out before findViewHolderForAdapterPosition is used.
        ShadowLooper.idleMainLooper();
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so a
        // missing row throws here instead of yielding text.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void aWordFindsTheChatMessageThatHoldsItAndOpensIt() {
        // The session id is ME and the next line sets the sender to the other account, so the
        // message sits in ME's P2P history with businesscloud_2, the account the session check at
        // the end expects.
        IMMessage received = MessageBuilder.createTextMessage(MessageTestSupport.ME, SessionTypeEnum.P2P, "下周谈冷链合作方案");
        received.setFromAccount("businesscloud_2");
        NIMClient.getService(MsgService.class).sendMessage(received, false);

        // The search runs from the text change; list(1) idles the looper so the result is in the
        // adapter before the count is checked.
        search.searchEdit.setText("冷链");
        RecyclerView results = list(1);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("下周谈冷链合作方案", text(results, 0, R.id.msg));
        results.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The history row click starts the detail screen from the search activity, so the intent
        // is taken from that activity and used to build a real detail screen.
        Intent detailIntent = shadowOf(search).getNextStartedActivity();
        MessageQueryLocalHistoryDetailActivity detail = Robolectric.buildActivity(MessageQueryLocalHistoryDetailActivity.class, detailIntent).setup().get();
        ListView messages = detail.findViewById(R.id.list);
        assertEquals(1, messages.getAdapter().getCount());
        shadowOf(messages).performItemClick(0);
        // Clicking the only detail row opens the chat; the started session must target the
        // sender's account.
        Intent session = shadowOf(app).getNextStartedActivity();
        assertEquals(SessionActivity.class.getName(), session.getComponent().getClassName());
        assertEquals("businesscloud_2", session.getStringExtra(SessionActivity.EXTRA_SESSION_ID));
    }

    @Test
    public void aContactIsFoundByName() {
        RecyclerView contacts = list(0);
        // the contacts come from the backend once; a search finds nothing before they are there
        waitUntil(() -> {
            search.searchEdit.setText("李");
            return contacts.getAdapter().getItemCount() > 0;
        });
        // One more idle lays the rows out after the count turned positive, so text() finds a view
        // holder at position 0.
        ShadowLooper.idleMainLooper();
        assertEquals(1, contacts.getAdapter().getItemCount());
        assertEquals("李华", text(contacts, 0, R.id.name));
    }
}
