/*
 * Exercises ContactActivity and its ContactFragment under Robolectric against TestBackend, signed
 * in as the same member before each test. It covers members under letter headings, the new-member
 * count, letter lookup through the presenter, and the industry filter dialog. It also covers the
 * backend's refusal for a chamber the member is not in, the contact tab inside MainActivity, and
 * the name search in SearchContactActivity, and it checks PinyinUtils directly. waitUntil drains
 * the main looper until the backend's answer has arrived and is public static so other tests reuse
 * it. rows flattens the adapter data into headings and names for a single string comparison.
 */
package com.soldanix.bussinesscloud.ui.contact;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soldanix.bussinesscloud.MainActivity;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.model.data.entity.ContactListBean;
import com.soldanix.bussinesscloud.ui.message.PinyinUtils;
import com.soldanix.bussinesscloud.ui.contact.search_contact.SearchContactActivity;
import com.soldanix.bussinesscloud.ui.user_card.UserCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Contacts of a chamber under their letters, filter, new-member count; search. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    /**
     * Set in setUp from TestBackend.app() and used to build the intents.
     */
    private Application app;

    /** Drains the main looper until the condition holds (the backend's answers come there). */
    public static void waitUntil(BooleanSupplier condition) {
        // Throws an AssertionError after 10 seconds; idleMainLooper runs the tasks already due
        // without moving the looper's clock.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static String rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (ContactListBean item : ((ContactListAdapter) list.getAdapter()).getData()) {
            // A heading row gives its title and a member row its member name, so headings and
            // members interleave in list order.
            rows.add(item.getType() == ContactListBean.TYPE_HEAD ? item.getTitileName() : item.getContactBean().getMemberName());
        }
        return rows.toString();
    }

    private ContactActivity openContacts() {
        Intent intent = new Intent(app, ContactActivity.class).putExtra("coc_id", 1).putExtra("coc_name", "广州青年企业家商会");
        // visible() attaches the window so the views are laid out; the wait ends once the first
        // answer fills the list.
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rv_contact);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    @Before
    public void setUp() {
        app = TestBackend.app();
        TestBackend.login("13800000001");
    }

    @Test
    public void contactsUnderTheirLettersAndTheFilterNarrowsThem() {
        ContactActivity activity = openContacts();
        RecyclerView list = activity.findViewById(R.id.rv_contact);
        // Three members, each under its own letter heading, in the order A, L, W; the count view
        // shows two new members.
        assertEquals("[A, Alice, L, 李华, W, 王芳]", rows(list));
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_new_member_num)).getText().toString());
        ContactFragment fragment = (ContactFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The L heading sits at position 2, after the A heading and its one member.
        assertEquals(2, ((ContactContract.ContactPresenter) fragment.getPresenter()).getLetterPosition("L"));

        activity.findViewById(R.id.tv_filter).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView industries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picking item 2 filters the list at once with no wait, leaving one heading and one
        // member, and the filter button then shows that industry's name.
        industries.performItemClick(null, 2, 2);
        assertEquals("[L, 李华]", rows(list));
        assertEquals("物流", ((TextView) activity.findViewById(R.id.tv_filter)).getText().toString());
    }

    @Test
    public void aChamberOfOthersShowsTheBackendsMessage() {
        // Chamber 2 is not one this member belongs to; the backend's message arrives as a toast
        // and the list stays empty.
        Intent intent = new Intent(app, ContactActivity.class).putExtra("coc_id", 2);
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您还不是该商会成员", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_contact)).getAdapter().getItemCount());
    }

    @Test
    public void asTheTabItShowsTheMembersChamber() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loop keeps the view of the last ContactFragment among the fragments; in the tab the
        // title's left button is hidden.
        activity.selectCocTab();
        View tab = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            tab = fragment instanceof ContactFragment ? fragment.getView() : tab;
        }
        RecyclerView list = tab.findViewById(R.id.rv_contact);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("广州青年企业家商会", ((TextView) tab.findViewById(R.id.tv_title_text)).getText().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.iv_title_left).getVisibility());
    }

    @Test
    public void aNameSearchFindsTheMember() {
        ContactActivity contacts = openContacts();
        contacts.findViewById(R.id.rl_search).performClick();
        Intent intent = shadowOf(contacts).getNextStartedActivity();
        SearchContactActivity search = Robolectric.buildActivity(SearchContactActivity.class, intent).setup().visible().get();
        EditText input = search.findViewById(R.id.common_search_et);
        RecyclerView list = search.findViewById(R.id.rv_list);

        // A blank query gives no results and no error page.
        input.setText(" ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.errorPage).getVisibility());

        input.setText("李");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A single idle pass comes before these checks, with no waitUntil; the one match opens
        // UserCardActivity with member_id 2.
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent card = shadowOf(search).getNextStartedActivity();
        assertEquals(UserCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(2, card.getIntExtra("member_id", 0));

        // A name with no match shows the error page.
        input.setText("赵");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, search.findViewById(R.id.errorPage).getVisibility());
    }

    @Test
    public void aNameWithACharacterThatHasNoReadingTurnsIntoPinyin() {
        // Surrounding spaces are dropped, a character with no reading is kept as it is, and the
        // initials skip the middle dot.
        assertEquals("zhang乄ming", PinyinUtils.toPinyin(" 张乄明 "));
        assertEquals("aymmt", PinyinUtils.toPinyinInitials("阿依·买买提"));
    }
}
