package com.soldanix.bussinesscloud.internal.base;


import com.soldanix.bussinesscloud.application.ActivityContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseMvpActivityTest {

    public static class Screen extends BaseMvpActivity {
        boolean detached;
        /**
         * Calling the presenter's only method flips detached, which is how the test sees that the
         * detach happened.
         */
        final BasePresenter presenter = () -> detached = true;

        @Override
        protected BasePresenter getPresenter() {
            return presenter;
        }
    }

    @Test
    public void presenterIsDetachedOnDestroy() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        assertFalse(controller.get().detached);
        // The activity passes through pause and stop before destroy, following the normal
        // lifecycle order.
        controller.pause().stop().destroy();
        assertTrue(controller.get().detached);
    }

    @Test
    public void loadingShowsUntilThePresenterHidesIt() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.showLoading(true);
        // The loading dialog is found as the most recently created dialog. Both checks read the
        // same dialog object.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        screen.showLoading(false);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void finishAllActivityFinishesEveryOpenScreen() {
        Screen first = Robolectric.buildActivity(Screen.class).setup().get();
        Screen second = Robolectric.buildActivity(Screen.class).setup().get();
        // Both screens were set up before the call, and the test expects each to be finishing
        // afterwards.
        ActivityContainer.INSTANCE.finishAllActivity();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
