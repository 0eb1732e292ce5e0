/*
 * Opens NewsDetialActivity through the Screens helper with a tr_id extra. It waits for that item's
 * title to appear, or, for an id with no item, for the error page to become visible. setUp takes
 * the Application from Screens.app, and tearDown calls Screens.closeAll on what the test opened.
 */
package com.soldanix.bussinesscloud.ui.news_detial;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.ui.home.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A news item from tr/detail; an unknown one shows the error page. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetialTest {

    private Application app;

    @Before
    public void setUp() {
        app = Screens.app();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void showsTheNewsItem() {
        NewsDetialActivity screen = Screens.open(NewsDetialActivity.class,
                new Intent(app, NewsDetialActivity.class).putExtra("tr_id", 3));
        TextView title = screen.findViewById(R.id.tv_title);
        // The title is filled in only after the detail load finishes, so the test waits for
        // non-empty text before comparing.
        Screens.until(() -> title.getText().length() > 0);
        assertEquals("商会年会圆满召开", title.getText().toString());
    }

    @Test
    public void anUnknownItemShowsTheErrorPage() {
        NewsDetialActivity screen = Screens.open(NewsDetialActivity.class,
                new Intent(app, NewsDetialActivity.class).putExtra("tr_id", 999));
        View errorPage = screen.findViewById(R.id.errorPage);
        // No assertion follows: reaching a visible error page inside Screens.until is the whole
        // check for tr_id 999.
        Screens.until(() -> errorPage.getVisibility() == View.VISIBLE);
    }
}
