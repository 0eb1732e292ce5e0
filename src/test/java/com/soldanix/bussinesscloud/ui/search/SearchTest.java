package com.soldanix.bussinesscloud.ui.search;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.ui.coc_all.CocAllAdapter;
import com.soldanix.bussinesscloud.ui.home.Screens;
import com.soldanix.bussinesscloud.ui.news_detial.NewsDetialActivity;
import com.soldanix.bussinesscloud.ui.news_list.NewsListActivity;
import com.soldanix.bussinesscloud.ui.user_card.GeneralPurposeBusinessAndNewsadapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J8: searching chambers and news by keyword (the news search opened from the news list). */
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
        EditText input = screen.findViewById(R.id.common_search_et);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen.findViewById(R.id.rv_list);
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
        RecyclerView list = search(Screens.started(news), "政策");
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
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
