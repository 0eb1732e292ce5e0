/*
 * Follows BI page tracking end to end. Creating, resuming and pausing a tracked SettingActivity is
 * expected to store two records through BiTracker, and BiService then uploads them in one log and
 * empties the store. Records appear asynchronously, so each step polls with waitFor instead of
 * reading right away. Each test clears the records first, so earlier activity does not change the
 * counts.
 */
package com.soldanix.bussinesscloud.statistics.service;

import static com.soldanix.bussinesscloud.TestBackend.waitFor;
import android.content.Intent;
import android.os.Bundle;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.internal.base.BaseActivity;
import com.soldanix.bussinesscloud.statistics.BiTracker;
import com.soldanix.bussinesscloud.statistics.report.BiEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A tracked page (StatisticsAspect, woven) goes through BiTracker into greenDAO; BiService uploads it and empties the table. */
@RunWith(RobolectricTestRunner.class)
public class BiServiceTest {

    /** A screen the page codes know: "SettingActivity" is page 000003. */
    public static class SettingActivity extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that it is in place before the base
            // activity builds its window content.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void trackedPageIsStoredUploadedAndCleared() {
        // The number of logs already on the server is noted first, so this test's single upload
        // can be counted.
        int sent = TestBackend.server().logs().size();
        BiTracker.clearRecords();
        waitFor(() -> BiTracker.loadRecords().isEmpty());
        // Creating, resuming and pausing the activity is expected to produce exactly two page
        // records.
        Robolectric.buildActivity(SettingActivity.class).create().resume().pause();
        waitFor(() -> BiTracker.loadRecords().size() == 2);
        List<BiEvent> records = BiTracker.loadRecords();
        for (BiEvent record : records) {
            assertEquals("000003", record.getPageName());
            // The event time must have the shape "yyyy-MM-dd HH:mm:ss", for example "2020-01-31
            // 09:05:00".
            assertTrue(record.getEventTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        }
        // the pause record names the page before it (the resumed one)
        assertTrue(records.stream().anyMatch(record -> "000003".equals(record.getEventType())));

        // onHandleIntent is called directly on the created service, so the upload starts on the
        // test thread.
        BiService service = Robolectric.buildService(BiService.class).create().get();
        service.onHandleIntent(new Intent());
        waitFor(() -> BiTracker.loadRecords().isEmpty());
        // Both records go up in one log, after which the store is empty.
        assertEquals(sent + 1, TestBackend.server().logs().size());

        // A second run with nothing stored must send nothing, so the count stays at sent + 1.
        service.onHandleIntent(new Intent());
        assertEquals(sent + 1, TestBackend.server().logs().size());
    }

    @Test
    public void clicksOnViewsWithoutACodeAreNotRecorded() throws InterruptedException {
        BiTracker.clearRecords();
        waitFor(() -> BiTracker.loadRecords().isEmpty());
        // Only the second view id is expected to have a code, so only it should produce a record.
        BiTracker.recordEvent("tv_unknown", "HomeFragment");
        BiTracker.recordEvent("rl_search_root", "HomeFragment");
        waitFor(() -> !BiTracker.loadRecords().isEmpty());
        // The pause gives a late write for the first click time to appear before the records are
        // counted.
        Thread.sleep(200);
        List<BiEvent> records = BiTracker.loadRecords();
        assertEquals(1, records.size());
        assertEquals("100000", records.get(0).getPageName());
        // The record carries the page code and event code mapped for rl_search_root on
        // HomeFragment.
        assertEquals("100017", records.get(0).getEventParam3());
    }
}
