/*
 * Opens MineNewsActivity under Robolectric and checks that it shows its title and a visible error
 * page with the no-data message. It then checks that tapping the left title icon finishes the
 * activity. No TestBackend is set up in this test.
 */
package com.soldanix.bussinesscloud.ui.mine.mine_info;

import android.view.View;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My news shows its title and the empty page, and the back button closes it. */
@RunWith(RobolectricTestRunner.class)
public class MineNewsActivityTest {

    @Test
    public void showsTheEmptyPageAndGoesBack() {
        MineNewsActivity activity = Robolectric.buildActivity(MineNewsActivity.class).setup().get();
        assertEquals("我的资讯", ((TextView) activity.findViewById(R.id.tv_title_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.errorPage.getVisibility());
        assertEquals("暂无数据", ((TextView) activity.findViewById(R.id.tv_error_message)).getText().toString());
        // isFinishing turns true as soon as finish has been called, so it can be asserted right
        // after the click without waiting.
        activity.findViewById(R.id.iv_title_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
