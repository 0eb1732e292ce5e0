/*
 * Opens WebActivity with a title and a local page, taps the title bar's share view, and follows
 * the ShareDialogFragment under tag "share" through its menu. The main looper is idled after each
 * tap so that the fragment transaction and the share result run before anything is checked. The
 * menu RecyclerView is measured and laid out by hand, because its children only exist after
 * layout. After the second entry is picked, the test expects a "分享成功" toast, the dialog no longer
 * showing, and the web view still shown.
 */
package com.soldanix.bussinesscloud.internal.widget.dialog;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.ui.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A web page shared from its title bar; the share dialog's menu reaches the share service. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogFragmentTest {

    @Test
    public void sharingAPageReportsSuccessForTheChosenPlatform() {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "商会年会").putExtra("url", "http://127.0.0.1/page.html");
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        WebActivity page = controller.get();
        page.findViewById(R.id.tv_share).performClick();
        ShadowLooper.idleMainLooper();
        // The fragment is looked up by the tag under which the share click is expected to add it.
        ShareDialogFragment dialog = (ShareDialogFragment) page.getSupportFragmentManager().findFragmentByTag("share");
        RecyclerView menu = dialog.getDialog().findViewById(R.id.rv_share_menu);
        // The width is exactly 1080 and the height spec is 0, which is UNSPECIFIED mode with size
        // 0, so the list grows as tall as its items need.
        menu.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), 0);
        menu.layout(0, 0, 1080, menu.getMeasuredHeight());
        // Three entries are expected. Index 1 must be labelled with the share_weixin_circle
        // string.
        assertEquals(3, menu.getAdapter().getItemCount());
        assertEquals(page.getString(R.string.share_weixin_circle),
                ((TextView) menu.getChildAt(1).findViewById(R.id.tv_share_menu_name)).getText().toString());

        menu.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The condition is false if the dialog was removed, has no Dialog, or is hidden. Any of
        // these counts as closed.
        assertFalse(dialog.isAdded() && dialog.getDialog() != null && dialog.getDialog().isShowing());
        assertTrue(page.findViewById(R.id.web_view).isShown());
        // The activity is taken through destroy so it does not stay live after the test.
        controller.pause().stop().destroy();
    }
}
