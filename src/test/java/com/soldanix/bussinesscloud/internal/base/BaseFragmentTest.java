/*
 * Checks the visibility hooks of BaseFragment and BaseLazyFragment through two minimal subclasses
 * that have no presenter. Tab counts its refreshData calls and is expected to refresh once when
 * added and once more when shown again after being hidden. Page counts its lazyLoad calls and must
 * not load when added while its user-visible hint is false, only once the hint turns true. Each
 * transaction uses commitNow, which runs it synchronously, so the counters can be asserted right
 * after it.
 */
package com.soldanix.bussinesscloud.internal.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class Tab extends BaseFragment {
        int refreshes;

        @Override
        protected BasePresenter getPresenter() {
            // No presenter is needed for these lifecycle checks.
            return null;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A bare FrameLayout gives the fragment a view so it can be attached under
            // android.R.id.content.
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void refreshData() {
            refreshes++;
        }
    }

    public static class Page extends BaseLazyFragment {
        int loads;

        @Override
        protected BasePresenter getPresenter() {
            return null;
        }

        @Override
        protected void lazyLoad() {
            loads++;
        }
    }

    @Test
    public void tabRefreshesWhenShownAndShownAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Tab tab = new Tab();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The add transaction alone must produce exactly one refresh.
        assertEquals(1, tab.refreshes);
        activity.getSupportFragmentManager().beginTransaction().hide(tab).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        // Hiding and showing again brings the total to 2, so a re-show triggers a fresh refresh.
        assertEquals(2, tab.refreshes);
    }

    @Test
    public void pageLoadsOnlyOnceTheUserSeesIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        // The hint is cleared before the add so that attaching the fragment does not count as the
        // user seeing it.
        page.setUserVisibleHint(false);
        // Added by tag only, with no container view.
        activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        assertEquals(0, page.loads);
        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);
    }
}
