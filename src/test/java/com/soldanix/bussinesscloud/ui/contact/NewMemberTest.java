/*
 * Opens NewMemberListActivity for a chamber id with a member signed in, and checks that the
 * backend's new members appear in order and that tapping a row starts a screen with that member's
 * id. A chamber the member is not in must give the backend's message as a toast and an empty list.
 * waitUntil comes from ContactTest.
 */
package com.soldanix.bussinesscloud.ui.contact;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.ui.contact.new_member.NewMemberListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.soldanix.bussinesscloud.ui.contact.ContactTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The chamber's new members (ab/listNew); a row opens the member's card. */
@RunWith(RobolectricTestRunner.class)
public class NewMemberTest {

    private NewMemberListActivity open(int cocId) {
        // The class has no @Before, so open prepares the app and signs in itself.
        Application app = TestBackend.app();
        TestBackend.login("13800000001");
        return Robolectric.buildActivity(NewMemberListActivity.class,
                new Intent(app, NewMemberListActivity.class).putExtra("coc_id", cocId)).setup().visible().get();
    }

    @Test
    public void newMembersOfTheChamber() {
        NewMemberListActivity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.rv_new_member_list);
        // getChildCount counts rows that are laid out, which visible() makes possible; chamber 1
        // has two new members.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("王芳", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Alice", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
        list.getChildAt(0).performClick();
        // The first row's member has id 3.
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("member_id", 0));
    }

    @Test
    public void aChamberOfOthersShowsTheBackendsMessage() {
        NewMemberListActivity activity = open(2);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您还不是该商会成员", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_new_member_list)).getChildCount());
    }
}
