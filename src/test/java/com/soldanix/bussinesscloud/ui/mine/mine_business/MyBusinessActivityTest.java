/*
 * Drives MyBusinessActivity under Robolectric against TestBackend to check its two tabs. The
 * second tab lists posts published by the logged-in account, and the first lists posts that
 * account negotiated on. Each test reaches a tab's list the same way: it asks the pager's
 * FragmentPagerAdapter for the fragment, finds its RecyclerView, and polls the BaseQuickAdapter
 * data with waitFor until the asynchronous load delivers rows.
 */
package com.soldanix.bussinesscloud.ui.mine.mine_business;

import static com.soldanix.bussinesscloud.TestBackend.waitFor;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.ui.business_detial.BussinessDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My business: "我商洽的" lists the posts I negotiated on, "我发布的" the posts I published. */
@RunWith(RobolectricTestRunner.class)
public class MyBusinessActivityTest {

    @Test
    public void publishedTabListsMyPosts() {
        TestBackend.app();
        TestBackend.login("13800000002");
        MyBusinessActivity activity = Robolectric.buildActivity(MyBusinessActivity.class).setup().get();
        assertEquals("我发布的", ((TextView) activity.tabLayout.getChildAt(1)).getText().toString());

        // The assert on current item 1 checks that the tab click really moved the view pager
        // before that page's list is read.
        activity.tabLayout.getChildAt(1).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        // The fragment returned by getItem(1) must already have a view here; if getView returned
        // null, findViewById on it would throw.
        RecyclerView list = ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(1).getView().findViewById(R.id.recyclerView_all);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // Rows arrive asynchronously, so the test waits for at least one. Every row is then
        // required to have member 2 as its author.
        waitFor(() -> adapter.getData().size() > 0);
        for (Object item : adapter.getData()) {
            assertEquals(2, ((BusinessCommonBean) item).getUser().getMemberId());
        }
        // Checking the title of the last row also pins the order in which the published posts are
        // returned.
        assertEquals("寻找华南地区冷链物流合作伙伴", ((BusinessCommonBean) adapter.getData().get(adapter.getData().size() - 1)).getTitle());
    }

    @Test
    public void negotiatedTabListsThePostsINegotiatedOnNotMyOwn() {
        TestBackend.app();
        TestBackend.login("13800000003");
        // Post 1 is opened in the detail screen as another account. Its author's name is waited on
        // so the detail data is loaded before the send-message tap. That tap is what the test
        // relies on to make post 1 appear in the first tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BussinessDetailActivity.class).putExtra("tr_id", 1);
        BussinessDetailActivity detail = Robolectric.buildActivity(BussinessDetailActivity.class, intent).setup().get();
        TextView author = detail.findViewById(R.id.tv_name);
        waitFor(() -> author.getText().length() > 0);
        detail.onClick(detail.findViewById(R.id.tv_send_message_btn));

        MyBusinessActivity activity = Robolectric.buildActivity(MyBusinessActivity.class).setup().get();
        assertEquals("我商洽的", ((TextView) activity.tabLayout.getChildAt(0)).getText().toString());
        RecyclerView list = ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView_all);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() > 0);
        // Exactly one row, written by member 2, must be listed: the post negotiated on, not one of
        // the logged-in account's own posts.
        assertEquals(1, adapter.getData().size());
        assertEquals(2, ((BusinessCommonBean) adapter.getData().get(0)).getUser().getMemberId());
    }
}
