package com.soldanix.bussinesscloud.statistics.service;

import android.content.Intent;

import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.application.COCApplication;
import com.soldanix.bussinesscloud.statistics.BiTracker;
import com.soldanix.bussinesscloud.statistics.report.BiEvent;
import com.squareup.leakcanary.internal.LeakCanaryInternals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J35: page records go through BiTracker into greenDAO; BiService uploads them to the log server and empties the table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = COCApplication.class)
public class BiServiceTest {

    @After
    public void allowAnotherApplication() {
        LeakCanaryInternals.installedRefWatcher = null;
    }

    @Test
    public void pageRecordsAreStoredUploadedAndCleared() {
        int sent = TestBackend.server().logs().size();
        BiTracker.recordPageDuration("", "SettingActivity", 0);
        BiTracker.recordPageDuration("", "SettingActivity", 3);
        waitFor(() -> BiTracker.loadRecords().size() == 2);
        List<BiEvent> records = BiTracker.loadRecords();
        BiEvent last = "3".equals(records.get(0).getEventParam1()) ? records.get(0) : records.get(1);
        assertEquals("3", last.getEventParam1());
        assertEquals("000003", last.getPageName());
        assertEquals("000003", last.getEventType());
        assertTrue(last.getEventTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        BiService service = Robolectric.buildService(BiService.class).create().get();
        service.onHandleIntent(new Intent());
        waitFor(() -> BiTracker.loadRecords().isEmpty());
        assertEquals(sent + 1, TestBackend.server().logs().size());

        service.onHandleIntent(new Intent());
        assertEquals(sent + 1, TestBackend.server().logs().size());
    }

    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
