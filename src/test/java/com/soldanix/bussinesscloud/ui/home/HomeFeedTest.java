/*
 * Opens the home fragment of MainActivity under Robolectric against TestBackend and checks the
 * feed and its cache under home_data in CacheUtils. It also covers pull to refresh, the error page
 * and retry, the cached feed shown when the backend is down, the tab picked by the top row, and
 * loading more of each section. setUp empties the cache before every test, so a cached feed exists
 * only when a test has loaded one. stopBackend stops the server and returns a runnable that starts
 * a new one on the same port. Tests run that runnable in finally so later tests still have a
 * backend.
 */
package com.soldanix.bussinesscloud.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldanix.bussinesscloud.MainActivity;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.global.utils.CacheUtils;
import com.soldanix.bussinesscloud.model.BusinessNewsModel;
import com.soldanix.bussinesscloud.model.data.entity.BusinessAndNewsListBean;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.model.data.entity.HomeListItemBean;
import com.soldanix.bussinesscloud.ui.home.adapter.HomeListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URI;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home feed from homePage/data, its cache, pull to refresh, the error page and retry. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private CacheUtils cache;

    @Before
    public void setUp() {
        cache = CacheUtils.getInstance(Screens.app());
        // Empties home_data so each test starts with no cached feed.
        cache.put("home_data", "");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    static View openHome() {
        return homeOf(Screens.open(MainActivity.class, null));
    }

    static View homeOf(MainActivity main) {
        // Fragment 0 is taken as the home fragment.
        return main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    static HomeListAdapter loadedFeed(View home) {
        RecyclerView list = home.findViewById(R.id.rv_list);
        // The header alone counts as one item, so more than one means data rows have arrived.
        Screens.until(() -> list.getAdapter().getItemCount() > 1);
        return (HomeListAdapter) list.getAdapter();
    }

    /** Stops the backend stand-in; the returned call starts a fresh one at the same address. */
    public static Runnable stopBackend() {
        // The port is read before stopping so the new server listens where the app's requests
        // already go.
        int port = URI.create(TestBackend.server().url()).getPort();
        TestBackend.server().stop();
        return () -> {
            try {
                // TestBackend's server field is private and static, so reflection swaps in the new
                // BackendServer; any failure becomes an AssertionError.
                Field server = TestBackend.class.getDeclaredField("server");
                server.setAccessible(true);
                server.set(null, BackendServer.start(port));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        };
    }

    @Test
    public void feedShowsTheBackendsDataAndRefreshReloadsIt() {
        View home = openHome();
        HomeListAdapter feed = loadedFeed(home);
        assertEquals("商会年会", feed.getItem(0).getHomeListBannerBean().get(0).getBannerName());
        // The loaded feed is also written to the cache.
        assertTrue(cache.get("home_data").contains("商会年会圆满召开"));

        // Emptied again so the wait below passes only when the refresh writes the cache anew.
        cache.put("home_data", "");
        ((SmartRefreshLayout) home.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        Screens.until(() -> cache.get("home_data").contains("商会年会"));
    }

    @Test
    public void anErrorShowsTheErrorPageAndRetryRecovers() {
        // The backend is stopped before opening, so the first load fails with no cache and the
        // error page shows.
        Runnable restart = stopBackend();
        View home = openHome();
        View errorPage = home.findViewById(R.id.errorPage);
        Screens.until(() -> errorPage.getVisibility() == View.VISIBLE);

        // After the restart, retry must load the feed and hide the error page.
        restart.run();
        errorPage.findViewById(R.id.btn_error_retry).performClick();
        loadedFeed(home);
        assertEquals(View.GONE, errorPage.getVisibility());
    }

    @Test
    public void anErrorWithACachedFeedShowsTheCacheAndAToast() {
        // The first load fills the cache; after the stop, a second home screen must show the
        // cached banner, no error page and a toast.
        loadedFeed(openHome());
        Runnable restart = stopBackend();
        try {
            View home = openHome();
            HomeListAdapter feed = loadedFeed(home);
            assertEquals("商会年会", feed.getItem(0).getHomeListBannerBean().get(0).getBannerName());
            assertEquals(View.GONE, home.findViewById(R.id.errorPage).getVisibility());
            assertNotNull(ShadowToast.getTextOfLatestToast());
        } finally {
            restart.run();
        }
    }

    @Test
    public void theRowAtTheTopOfTheListPicksTheTab() {
        View home = openHome();
        HomeListAdapter feed = loadedFeed(home);
        RecyclerView list = home.findViewById(R.id.rv_list);
        // Steps back from the last data row to the business section's title row.
        int businessTitle = feed.getData().size() - 1;
        while (feed.getData().get(businessTitle).getItemType() != HomeListItemBean.TYPE_ENTRY_LIST_TITEL) businessTitle--;
        // adapter position 0 is the header, so the business title row sits at businessTitle + 1
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(businessTitle + 1, 0);
        // A 320 by 100 pixel list shows only the rows near the top, so the layout puts the title
        // row first, and the second tab must take the highlight color 0xFF3072F6.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 100);
        TextView businessTab = (TextView) ((ViewGroup) home.findViewById(R.id.common_tab_layout)).getChildAt(1);
        assertEquals(0xFF3072F6, businessTab.getCurrentTextColor());
    }

    @Test
    public void loadingMoreRewritesTheRowsOfItsOwnSection() throws Exception {
        View home = openHome();
        HomeListAdapter feed = loadedFeed(home);
        // Keeps the first news row and the first business row with their current beans, which are
        // compared by identity below.
        HomeListItemBean news = row(feed, HomeListItemBean.TYPE_ENTRY_BUSINESS_NEWS);
        HomeListItemBean business = row(feed, HomeListItemBean.TYPE_ENTRY_BUSINESS);
        BusinessCommonBean shownNews = news.getHomeListConsultingBean();
        BusinessCommonBean shownBusiness = business.getBusinessCommonBean();
        HomeContract.Presenter presenter = presenter(home);

        presenter.loadMoreConsulting();
        // Loading more news replaces the news row's bean and must leave the business row without a
        // news bean; loading more business is checked the same way the other way round.
        Screens.until(() -> news.getHomeListConsultingBean() != shownNews);
        assertNull(business.getHomeListConsultingBean());
        presenter.loadMoreBusiness();
        Screens.until(() -> business.getBusinessCommonBean() != shownBusiness);
        assertNull(news.getBusinessCommonBean());
        // The business row's new title must equal the first item of getBusinessNews(1, 0), fetched
        // directly through BusinessNewsModel.
        TestBackend.Result<BusinessAndNewsListBean> top = new TestBackend.Result<>();
        new BusinessNewsModel().getBusinessNews(1, 0, top);
        assertEquals(top.await().getList().get(0).getTitle(), business.getBusinessCommonBean().getTitle());
    }

    @Test
    public void aFailedLoadMoreSaysWhy() throws Exception {
        View home = openHome();
        loadedFeed(home);
        Runnable restart = stopBackend();
        try {
            // The toast log is reset so the wait sees only a toast from this failed load.
            ShadowToast.reset();
            presenter(home).loadMoreBusiness();
            Screens.until(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            restart.run();
        }
    }

    private static HomeListItemBean row(HomeListAdapter feed, int itemType) {
        for (HomeListItemBean item : feed.getData()) {
            if (item.getItemType() == itemType) return item;
        }
        throw new AssertionError("no row of type " + itemType);
    }

    /**
     * Reads the private presenter field of HomeFragment by reflection from fragment 0 of the
     * MainActivity that is the home view's context.
     */
    private static HomeContract.Presenter presenter(View home) throws Exception {
        Field presenter = HomeFragment.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        MainActivity main = (MainActivity) home.getContext();
        return (HomeContract.Presenter) presenter.get(main.getSupportFragmentManager().getFragments().get(0));
    }
}
