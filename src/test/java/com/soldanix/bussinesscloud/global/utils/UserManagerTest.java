/*
 * Logs in member 13800000002 through TestBackend and then re-initialises UserManager from the
 * application, checking that it reports the member as logged in with member id 2, the token
 * returned at login and chamber id 1. After clearLoginMember, isLoggedIn must be false and the
 * token is expected to start with "L".
 */
package com.soldanix.bussinesscloud.global.utils;

import android.app.Application;

import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Test
    public void theSignedInMemberOutlivesARestartOfTheStore() {
        Application app = TestBackend.app();
        MemberInfoBean member = TestBackend.login("13800000002");
        UserManager.init(app);
        assertTrue(UserManager.isLoggedIn());
        assertEquals(2, UserManager.getMemberId());
        assertEquals(member.getToken(), UserManager.getToken());
        assertEquals(1, UserManager.getCocId());
        UserManager.clearLoginMember();
        assertFalse(UserManager.isLoggedIn());
        assertTrue(UserManager.getToken().startsWith("L"));
    }
}
