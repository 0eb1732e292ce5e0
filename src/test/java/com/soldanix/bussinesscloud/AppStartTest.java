/*
 * Runs the app's start path under Robolectric against a local test backend: splash to login, phone
 * number to code screen, code to main screen, and tab switching. Each test builds one screen with
 * an ActivityController, drives its views, waits by draining the main looper, and destroys the
 * controller at the end. The login and tab tests first reset the user store with
 * TestBackend.app(). The tab test signs in through the API directly instead of the screens.
 * Helpers type the six code boxes, find a visible fragment, and wait for the next started
 * activity.
 */
package com.soldanix.bussinesscloud;

import android.content.Intent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.soldanix.bussinesscloud.application.COCApplication;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoBean;
import com.soldanix.bussinesscloud.ui.contact.ContactFragment;
import com.soldanix.bussinesscloud.ui.login.NewLoginActivity;
import com.soldanix.bussinesscloud.ui.login.NewReceiveVerificationCodeActivity;
import com.soldanix.bussinesscloud.ui.message.MessageFragment;
import com.soldanix.bussinesscloud.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, both login steps and the main screen, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Eleven digits; the same number is used to read back the code the backend issued.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        // The server starts before any screen is built, so the app's first request already reaches
        // it.
        TestBackend.server();
    }

    @Test
    public void startsFromTheManifestAndTheSplashHandsOnToLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof COCApplication);
        assertNotNull(COCApplication.getDaoSession(RuntimeEnvironment.getApplication()));
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // Lets the splash's posted work run within 1100 ms of looper time before the test looks
        // for the next screen.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void aPhoneNumberGetsACodeAndOpensTheCodeScreen() {
        ActivityController<NewLoginActivity> controller = Robolectric.buildActivity(NewLoginActivity.class).setup();
        NewLoginActivity login = controller.get();
        android.widget.EditText phone = login.findViewById(R.id.phoneNumber);
        phone.setText("1380000");
        // At seven digits the get-code button stays disabled.
        assertFalse(login.findViewById(R.id.getCode).isEnabled());
        phone.setText("12345678901");
        login.findViewById(R.id.getCode).performClick();
        // This eleven-digit number is refused with a toast, and no screen opens.
        assertEquals(login.getString(R.string.please_input_real_phone), ShadowToast.getTextOfLatestToast());
        phone.setText(PHONE);
        login.findViewById(R.id.getCode).performClick();
        Intent next = awaitStarted(login);
        assertEquals(NewReceiveVerificationCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, next.getStringExtra(NewLoginActivity.Companion.getMOBILE()));
        // The backend holds a code for the number only after a request really went out.
        assertNotNull(TestBackend.server().smsCode(PHONE));
        controller.pause().stop().destroy();
    }

    @Test
    public void theRightCodeLogsInAndAWrongOneIsRefused() {
        TestBackend.app();
        com.soldanix.bussinesscloud.model.MemberModel model = new com.soldanix.bussinesscloud.model.MemberModel();
        TestBackend.Result<Object> sent = new TestBackend.Result<>();
        // The code is requested before the code screen opens, so the backend already has one to
        // compare against.
        model.sendVerificationCode(PHONE, sent);
        sent.await();
        Intent intent = new Intent().putExtra(NewLoginActivity.Companion.getMOBILE(), PHONE);
        ActivityController<NewReceiveVerificationCodeActivity> controller =
                Robolectric.buildActivity(NewReceiveVerificationCodeActivity.class, intent).setup().windowFocusChanged(true);
        NewReceiveVerificationCodeActivity codeScreen = controller.get();
        // a tap while no box holds the focus
        assertNull(codeScreen.getCurrentFocus());
        assertTrue(codeScreen.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0)));
        String code = TestBackend.server().smsCode(PHONE);
        // The wrong code only has to differ from the real one: real "000000" gives "111111", and
        // anything else gives "000000".
        String wrong = code.equals("000000") ? "111111" : "000000";
        typeCode(codeScreen, wrong);
        // A fresh Result never gets an answer, so this simply drains the main looper for about
        // 1500 ms of wall time while the wrong code is checked.
        new TestBackend.Result<>().idleFor(1500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.isLoggedIn());
        assertNull(shadowOf(codeScreen).getNextStartedActivity());

        typeCode(codeScreen, code);
        Intent next = awaitStarted(codeScreen);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MemberInfoBean member = UserManager.getLoginMember();
        assertEquals(PHONE, member.getMobile());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        // Member 42, for example, must be logged into the chat service as "businesscloud_42".
        assertEquals("businesscloud_" + member.getMemberId(), NIMClient.getCurrentAccount());
        controller.pause().stop().destroy();
    }

    @Test
    public void theMainScreenSwitchesTabs() {
        TestBackend.app();
        // The login goes through the API rather than the screens, so the main screen opens already
        // logged in.
        TestBackend.login(PHONE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_message).performClick();
        assertTrue(visible(main, MessageFragment.class));
        main.selectCocTab();
        assertTrue(visible(main, ContactFragment.class));
        assertFalse(visible(main, MessageFragment.class));
        // The tabs' first loads answer before the screen closes, as they would for a user.
        new TestBackend.Result<>().idleFor(2000);
        controller.pause().stop().destroy();
    }

    /**
     * True when any added fragment of that type is currently visible; hidden tab fragments do not
     * count.
     */
    private static boolean visible(MainActivity main, Class<?> type) {
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return true;
            }
        }
        return false;
    }

    private static void typeCode(NewReceiveVerificationCodeActivity screen, String code) {
        // The six boxes must be filled in this order, one character each, so the code must have at
        // least six characters.
        int[] boxes = {R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5, R.id.code6};
        for (int box : boxes) {
            ((android.widget.EditText) screen.findViewById(box)).setText("");
        }
        // All boxes are emptied before this loop, so digits left from an earlier attempt never mix
        // with the new code.
        for (int i = 0; i < boxes.length; i++) {
            ((android.widget.EditText) screen.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    /**
     * Polls every 50 ms of looper time for up to 10 s of wall time and returns null if nothing
     * starts.
     */
    private static Intent awaitStarted(android.app.Activity activity) {
        long end = System.currentTimeMillis() + 10000;
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        return next;
    }
}
