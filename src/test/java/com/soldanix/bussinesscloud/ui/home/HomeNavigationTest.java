/*
 * Checks that taps on the home screen start the right screens with the right extras, and that the
 * home pager's adapter takes in a new fragment list. The first test opens the main screen through
 * Screens, fills the home feed and waits until the feed's rows are bound. It then clicks a banner
 * page, a marquee entry and a menu item, and checks the Intent each click started. The second test
 * hosts the adapter in a bare FragmentActivity, apart from the home screen.
 */
package com.soldanix.bussinesscloud.ui.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.soldanix.bussinesscloud.MainActivity;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.ui.home.adapter.FragmentListPagerAdapter;
import com.soldanix.bussinesscloud.ui.news_detial.NewsDetialActivity;
import com.soldanix.bussinesscloud.ui.news_list.NewsListActivity;
import com.soldanix.bussinesscloud.ui.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The banner, the top-news marquee and the menu grid open their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeNavigationTest {

    @Before
    public void setUp() {
        // Each test starts from the application that Screens.app returns, with no member logged
        // in.
        Screens.app();
    }

    @After
    public void tearDown() {
        // Destroys every activity that went through Screens.open, so this test's main screen no
        // longer gets EventBus posts during later tests.
        Screens.closeAll();
    }

    @Test
    public void bannerMarqueeAndMenuOpenTheirScreens() {
        MainActivity main = Screens.open(MainActivity.class, null);
        RecyclerView list = HomeFeedTest.homeOf(main).findViewById(R.id.rv_list);
        HomeFeedTest.loadedFeed(HomeFeedTest.homeOf(main));
        // Rows are bound asynchronously after the feed loads. Row 3 is the highest position used
        // below, and row() dereferences the view holder, so it would throw on a row that is not
        // bound yet.
        Screens.until(() -> list.findViewHolderForAdapterPosition(3) != null);

        // The banner's first child is taken as its ViewPager, and clicking the pager's first page
        // must open the news detail for tr_id 3.
        ViewPager banner = (ViewPager) ((ViewGroup) row(list, 1).findViewById(R.id.banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started() call
        // reads the screen that the click just before it started.
        Intent news = Screens.started(main);
        assertEquals(NewsDetialActivity.class.getName(), news.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check instead of passing by chance.
        assertEquals(3, news.getIntExtra("tr_id", 0));

        ((ViewGroup) row(list, 3).findViewById(R.id.mv_top_news)).getChildAt(0).performClick();
        Intent label = Screens.started(main);
        assertEquals(NewsListActivity.class.getName(), label.getComponent().getClassName());
        assertEquals(1, label.getIntExtra("label_page_Id", 0));

        row(list, 2).findViewById(R.id.rl_coc_alliance).performClick();
        Intent web = Screens.started(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The expected URL is read from the string resource through the activity, so the check
        // follows whatever the resource holds.
        assertEquals(main.getString(R.string.global_chamber_of_commerce_url), web.getStringExtra("url"));
    }

    @Test
    public void newFragmentsTakeThePagersPages() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        // The pager gets a generated view id before it becomes the container for the adapter's
        // fragments.
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        FragmentListPagerAdapter pages = new FragmentListPagerAdapter(host, host.getSupportFragmentManager(),
                Arrays.asList(new Fragment(), new Fragment()));
        pager.setAdapter(pages);
        // Measure and layout run synchronously here, which makes the ViewPager populate its pages
        // from the first fragment list.
        layout(pager);
        Fragment next = new Fragment();
        pages.setFragments(Arrays.asList(next, new Fragment()));
        layout(pager);
        // The new first fragment is only attached if the second layout pass put it into the pager
        // in place of the old page.
        assertTrue(next.isAdded());
    }

    /**
     * Forces a measure and layout at exactly 360 by 800 px instead of waiting for a layout pass
     * from the looper.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 360, 800);
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
