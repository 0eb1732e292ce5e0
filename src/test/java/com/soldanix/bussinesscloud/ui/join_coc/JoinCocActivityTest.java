/*
 * Tests applying to join a chamber through JoinCocActivity, as three members logged into
 * TestBackend. Each test reads the chamber fresh from the backend through CocModel and a blocking
 * Result, then opens the form with it as the "coc_info" extra. Tests that submit first use waitFor
 * from CocAllActivityTest until the form shows the member's name. The outcome is read back from
 * the backend's addState for the chamber and from the started intents or the toast.
 */
package com.soldanix.bussinesscloud.ui.join_coc;

import android.content.Intent;

import com.soldanix.bussinesscloud.MainActivity;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.TestBackend.Result;
import com.soldanix.bussinesscloud.model.CocModel;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.ui.join_coc.join_coc_result.JoinCocResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.soldanix.bussinesscloud.ui.coc_all.CocAllActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Applying to join a chamber from the profile form (coc/applyCoc), and the result page. Taps call
 * onClick itself: ButterKnife's debounced listener stays off for the rest of the run once a test ends
 * before its re-enable runs.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinCocActivityTest {

    @Before
    public void setUp() {
        // Each test logs in its own member on top of TestBackend's application.
        TestBackend.app();
    }

    @Test
    public void applyingLeavesAnApplicationUnderReviewAndShowsTheResultPage() {
        TestBackend.login("13800000003");
        JoinCocActivity activity = open(coc(2));
        // The name arrives asynchronously. Tapping before it arrives would take the missing-name
        // path that withoutANameNothingIsSent checks.
        waitFor(() -> "王芳".equals(activity.name.getData()));
        activity.onClick(activity.tvBottomBtn);
        // The activity finishing is the sign that the backend accepted the application.
        waitFor(activity::isFinishing);
        // Reading chamber 2 again from the backend shows the application recorded: addState is now
        // 2, while the no-name test keeps it at 0.
        assertEquals(2, coc(2).getAddState());

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(JoinCocResultActivity.class.getName(), result.getComponent().getClassName());
        // The result page is built from the very intent the form started, so it gets the same
        // extras.
        JoinCocResultActivity page = Robolectric.buildActivity(JoinCocResultActivity.class, result).setup().get();
        page.onClick(page.findViewById(R.id.tv_know_btn));
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutANameNothingIsSent() {
        TestBackend.login("13900000019");
        JoinCocActivity activity = open(coc(2));
        // The tap comes right after opening, with no wait for a name, so the form finds the name
        // empty and sends nothing.
        activity.onClick(activity.tvBottomBtn);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        assertEquals(0, coc(2).getAddState());
    }

    @Test
    public void theBackendsRefusalIsShownAndTheFormStays() {
        TestBackend.login("13800000001");
        JoinCocActivity activity = open(coc(3));
        waitFor(() -> "张明".equals(activity.name.getData()));
        activity.onClick(activity.tvBottomBtn);
        // The refusal comes back from the backend asynchronously, so the test waits for its toast
        // text before checking that the form stays open.
        waitFor(() -> "您的申请正在审核中".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    private static JoinCocActivity open(CocInfoBean coc) {
        return Robolectric.buildActivity(JoinCocActivity.class, new Intent().putExtra("coc_info", coc)).setup().get();
    }

    /** The chamber as the backend stand-in reports it to the logged-in member. */
    private static CocInfoBean coc(int cocId) {
        // Result collects the callback's answer, and await blocks until getCocDetail has delivered
        // it.
        Result<CocInfoBean> coc = new Result<>();
        new CocModel().getCocDetail(cocId, coc);
        return coc.await();
    }
}
