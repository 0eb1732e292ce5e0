/*
 * Checks that the test build works end to end: the app name resource resolves, the package name is
 * right, and app classes run under Robolectric.
 */
package com.soldanix.bussinesscloud;

import android.app.Application;

import com.soldanix.bussinesscloud.global.common.EventMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The build's own check: R from aapt, the manifest, and app code run under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void appResourcesAndCodeLoad() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("商会云", app.getString(R.string.app_name));
        assertEquals("com.soldanix.bussinesscloud", app.getPackageName());
        // EventMsg's setters chain, so the type set here must come back unchanged on the built
        // message.
        EventMsg msg = EventMsg.create().setType(EventMsg.EventType.LOGIN).setPayload(app.getString(R.string.app_name));
        assertEquals(EventMsg.EventType.LOGIN, msg.type);
    }
}
