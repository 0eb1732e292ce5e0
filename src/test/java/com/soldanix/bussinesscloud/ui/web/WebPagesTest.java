/*
 * Robolectric test that starts each web screen with a title and address, then opens the started
 * screen and reads the address its WebView last loaded. Each start is read back by loadedUrl right
 * after it, so the intent taken from the queue is the one just started.
 */
package com.soldanix.bussinesscloud.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.ui.home.Screens;
import com.soldanix.bussinesscloud.ui.newcomer.NewcomerWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The web pages (and the newcomer help page) load their address in the X5 stand-in WebView. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * getNextStartedActivity takes and removes the next intent started from `from`. The class-name
     * check fails early if the start went to another screen. The same intent is then handed to
     * Screens.open, so its extras reach the screen.
     */
    private static String loadedUrl(Activity from, Class<? extends Activity> screen, int webViewId) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        WebView webView = Screens.open(screen, intent).findViewById(webViewId);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void theWebPagesLoadTheirAddress() {
        Screens.app();
        // A plain Activity serves only as the context the start helpers launch from, so its shadow
        // records their intents.
        Activity from = Screens.open(Activity.class, null);
        WebActivity.start(from, "独角兽合作", "https://h5.example/a.html");
        assertEquals("https://h5.example/a.html", loadedUrl(from, WebActivity.class, R.id.web_view));
        ScrollWebActivity.start(from, "用户协议", "https://h5.example/b.html");
        // ScrollWebActivity's layout uses the id webView, not web_view.
        assertEquals("https://h5.example/b.html", loadedUrl(from, ScrollWebActivity.class, R.id.webView));
        // The newcomer page is opened with no intent, so its expected address is the new_help_url
        // string resource.
        WebView help = Screens.open(NewcomerWebActivity.class, null).findViewById(R.id.webView);
        assertEquals(from.getString(R.string.new_help_url), shadowOf(help).getLastLoadedUrl());
    }
}
