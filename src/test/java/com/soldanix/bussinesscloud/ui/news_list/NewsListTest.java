/*
 * Opens NewsListActivity on a label page and reads the rows of the pager page it lands on. The
 * tests check that the chosen label shows its own news and that the first page lists its pinned
 * item first. openLabel holds the shared path: open the screen, wait for the pager adapter, check
 * the current page, get that page's fragment, wait for its view and then for rows in its list.
 */
package com.soldanix.bussinesscloud.ui.news_list;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.ui.home.Screens;
import com.soldanix.bussinesscloud.ui.user_card.GeneralPurposeBusinessAndNewsadapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The news list of a label (tr/search, trType 2), the pinned item first. */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

    private Application app;

    @Before
    public void setUp() {
        app = Screens.app();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** The rows of the label page the list opened on. */
    private GeneralPurposeBusinessAndNewsadapter openLabel(int labelPageId, int expectedPage) {
        NewsListActivity screen = Screens.open(NewsListActivity.class,
                new Intent(app, NewsListActivity.class).putExtra("label_page_Id", labelPageId));
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The pager adapter is only set once the labels have loaded, so it is polled before the
        // current page is read.
        Screens.until(() -> pager.getAdapter() != null);
        assertEquals(expectedPage, pager.getCurrentItem());
        // The fragment for expectedPage is obtained from the pager's own adapter. Its view may not
        // exist yet, hence the next wait.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, expectedPage);
        Screens.until(() -> page.getView() != null);
        RecyclerView list = page.getView().findViewById(R.id.rv_list);
        // The rows load after the view exists, so the caller gets the adapter only once it has at
        // least one item.
        Screens.until(() -> list.getAdapter().getItemCount() > 0);
        return (GeneralPurposeBusinessAndNewsadapter) list.getAdapter();
    }

    @Test
    public void theNewsOfTheChosenLabel() {
        // Label page id 2 opens the pager on page 1, whose list holds a single news item.
        GeneralPurposeBusinessAndNewsadapter news = openLabel(2, 1);
        assertEquals(1, news.getItemCount());
        assertEquals("物流行业政策解读", news.getItem(0).getTitle());
    }

    @Test
    public void thePinnedNewsComesFirst() {
        BusinessCommonBean first = openLabel(1, 0).getItem(0);
        // The first row of label 1's page has type 3, the value this test treats as the pinned
        // item, and carries the annual-meeting title.
        assertEquals(3, first.getType());
        assertEquals("商会年会圆满召开", first.getTitle());
    }
}
