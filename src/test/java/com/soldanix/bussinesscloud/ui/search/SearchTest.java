/*
 * Drives SearchActivity through the Screens helper. search opens the screen and runs a keyword,
 * searchAgain runs another keyword on the same screen, and chambers waits for the three chamber
 * rows a broad keyword returns. The tests cover a chamber match, a news search opened from the
 * news list, a blank keyword, two follow taps while one is pending, a follow answered after a new
 * search, and a reload after paging. pullUp is public and static so other tests can request a
 * list's next page the same way.
 */
package com.soldanix.bussinesscloud.ui.search;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.global.common.EventMsg;
import com.soldanix.bussinesscloud.ui.coc_all.CocAllAdapter;
import com.soldanix.bussinesscloud.ui.home.Screens;
import com.soldanix.bussinesscloud.ui.news_detial.NewsDetialActivity;
import com.soldanix.bussinesscloud.ui.news_list.NewsListActivity;
import com.soldanix.bussinesscloud.ui.user_card.GeneralPurposeBusinessAndNewsadapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static com.soldanix.bussinesscloud.ui.coc_all.CocAllActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Searching chambers and news by keyword (the news search opened from the news list). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private Application app;

    @Before
    public void setUp() {
        app = Screens.app();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private RecyclerView search(Intent intent, String keyword) {
        SearchActivity screen = Screens.open(SearchActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        searchAgain(list, keyword);
        return list;
    }

    /**
     * The search box is found from the list's root view, so the list returned by search is all
     * that later keywords need.
     */
    private static void searchAgain(RecyclerView list, String keyword) {
        EditText input = list.getRootView().findViewById(R.id.common_search_et);
        input.setText(keyword);
        // The keyword is submitted by the editor action IME_ACTION_SEARCH, as the keyboard's
        // search key sends it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private RecyclerView chambers(String keyword) {
        // search_type 2 selects the chamber search, whose list adapter is a CocAllAdapter.
        RecyclerView list = search(new Intent(app, SearchActivity.class).putExtra("search_type", 2), keyword);
        Screens.until(() -> list.getAdapter().getItemCount() == 3);
        return list;
    }

    @Test
    public void aKeywordFindsAChamber() {
        RecyclerView list = search(new Intent(app, SearchActivity.class).putExtra("search_type", 2), "物流");
        Screens.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("北京物流商会", ((CocAllAdapter) list.getAdapter()).getItem(0).getCocName());
    }

    @Test
    public void theNewsListsSearchFindsANewsItemAndOpensIt() {
        NewsListActivity news = Screens.open(NewsListActivity.class, new Intent(app, NewsListActivity.class));
        assertNull(news.getSupportActionBar());
        news.findViewById(R.id.rl_search).performClick();
        // Screens.started(news) hands back the intent started by the rl_search tap, so the search
        // screen opens the way the news list asked for it.
        RecyclerView list = search(Screens.started(news), "政策");
        // Waiting for a view holder at position 0, not only for a count, ensures the row is laid
        // out before it is clicked.
        Screens.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("物流行业政策解读", ((GeneralPurposeBusinessAndNewsadapter) list.getAdapter()).getItem(0).getTitle());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = Screens.started(news);
        assertEquals(NewsDetialActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void aBlankKeywordSearchesNothing() throws InterruptedException {
        RecyclerView list = search(new Intent(app, SearchActivity.class).putExtra("search_type", 2), "  ");
        // A blank keyword leaves nothing to wait for. The loop lets about 300 ms pass (30 rounds
        // of 10 ms) while draining the main looper, and the list must still be empty afterwards.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aFollowTapRefusedWhilePendingLeavesItsRowAlone() {
        TestBackend.login("13900000221");
        RecyclerView list = chambers("商会");
        CocAllAdapter cocs = (CocAllAdapter) list.getAdapter();
        // Two follow taps in a row mean the second arrives while the first is still pending. It
        // must be refused, so row 0 ends up followed and row 1 stays at 0.
        row(list, 0).findViewById(R.id.rl_follow).performClick();
        row(list, 1).findViewById(R.id.rl_follow).performClick();
        Screens.until(() -> cocs.getItem(0).getFollowState() == 1);
        assertEquals(0, cocs.getItem(1).getFollowState());
    }

    @Test
    public void aFollowAnsweredAfterANewSearchWithFewerRows() throws InterruptedException {
        TestBackend.login("13900000222");
        RecyclerView list = chambers("商会");
        CocAllAdapter cocs = (CocAllAdapter) list.getAdapter();
        // The new keyword should cut the three rows to one, but the result is posted to the main
        // looper and is not applied yet.
        searchAgain(list, "物流");
        Thread.sleep(500); // the new rows wait on the main looper while the old row is tapped
        // Row 1 of the old result is tapped while the new rows are still queued. The wait then
        // needs the list cut to one row and that single row marked as followed.
        row(list, 1).findViewById(R.id.rl_follow).performClick();
        Screens.until(() -> cocs.getItemCount() == 1 && cocs.getItem(0).getFollowState() == 1);
        assertEquals("北京物流商会", cocs.getItem(0).getCocName());
    }

    @Test
    public void aReloadAfterMorePagesReplacesTheRows() {
        RecyclerView list = chambers("商会");
        // pullUp requests page two. Once no more rows exist, the second child of the refresh
        // layout's footer shows the no-more-data text.
        ViewGroup layout = pullUp(list);
        View footerText = ((ViewGroup) layout.getChildAt(1)).getChildAt(1);
        Screens.until(() -> "没有更多数据了".equals(((TextView) footerText).getText().toString()));

        // The data list object is kept so that a replaced list can be told apart from the same
        // list with more items.
        Object shown = ((CocAllAdapter) list.getAdapter()).getData();
        // Posting FOLLOW_COC_SUCCESS on the default EventBus makes the screen reload its results.
        EventBus.getDefault().post(EventMsg.create().setType(EventMsg.EventType.FOLLOW_COC_SUCCESS));
        // The wait ends either on a new data object or on more than 3 rows, so an appended reload
        // would be caught too. The count of 3 then shows the reload replaced the paged rows
        // instead of adding to them.
        Screens.until(() -> ((CocAllAdapter) list.getAdapter()).getData() != shown || list.getAdapter().getItemCount() > 3);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** Scrolls the list to its end and pulls its refresh layout up, which loads the next page. */
    public static ViewGroup pullUp(RecyclerView list) {
        // The list is scrolled to its last row and the main looper idled first, so the drag starts
        // from the end of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        // The list's parent is the refresh layout that receives the drag and whose footer the
        // caller inspects.
        ViewGroup layout = (ViewGroup) list.getParent();
        long now = SystemClock.uptimeMillis();
        // Four events at x 100: down at y 1500, a short move to 1450, a long move to 200, and the
        // release at 200. They are spaced 10 ms apart, so the finger travels 1300 pixels upward.
        float[] ys = {1500, 1450, 200, 200};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, actions[i], 100, ys[i], 0));
        }
        return layout;
    }
}
