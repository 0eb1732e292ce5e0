/*
 * Opens NewMyCocActivity for chamber 1 as a logged-in account and checks the page end to end. The
 * name, member strip and mixed news and business list must load. Tapping follow must change both
 * the label and the stored follow state. The bottom button must start JoinCocActivity carrying the
 * chamber's info. setUp runs TestBackend.app before login, so every test starts logged in.
 */
package com.soldanix.bussinesscloud.ui.my_coc;

import android.content.Intent;

import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.TestBackend.Result;
import com.soldanix.bussinesscloud.model.CocModel;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.HomeListItemBean;
import com.soldanix.bussinesscloud.ui.home.adapter.HomeListAdapter;
import com.soldanix.bussinesscloud.ui.join_coc.JoinCocActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.soldanix.bussinesscloud.ui.coc_all.CocAllActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A chamber's home page with its members, news and business posts, follow and the join action. */
@RunWith(RobolectricTestRunner.class)
public class NewMyCocActivityTest {

    @Before
    public void setUp() {
        TestBackend.app();
        TestBackend.login("13900000018");
    }

    @Test
    public void homePageWithMembersAndPostsFollowAndJoin() {
        NewMyCocActivity activity = Robolectric.buildActivity(NewMyCocActivity.class,
                new Intent().putExtra("coc_id", 1)).setup().get();
        HomeListAdapter list = (HomeListAdapter) activity.rvList.getAdapter();
        // The list and the chamber name come from separate loads, so one wait covers both before
        // anything is asserted. The five rows mix news items (row 0) and business posts (row 3).
        waitFor(() -> list.getItemCount() == 5 && "广州青年企业家商会".equals(activity.tvCocName.getText().toString()));
        assertEquals(4, activity.rvMemberList.getAdapter().getItemCount());
        assertEquals("商会年会圆满召开", ((HomeListItemBean) list.getItem(0)).getHomeListConsultingBean().getTitle());
        assertEquals(1, ((HomeListItemBean) list.getItem(3)).getBusinessCommonBean().getTrId());

        activity.rlFollow.performClick();
        waitFor(() -> "已关注".equals(activity.tvFollow.getText().toString()));
        // The follow is checked again through CocModel.getCocDetail, blocking on the Result with
        // await. This confirms the state returned for chamber 1 changed, not just the label.
        Result<CocInfoBean> coc = new Result<>();
        new CocModel().getCocDetail(1, coc);
        assertEquals(1, coc.await().getFollowState());

        assertEquals("申请加入", activity.tvBottomBtn.getText().toString());
        activity.tvBottomBtn.performClick();
        // getNextStartedActivity removes the recorded intent from the shadow, so it is read once
        // into join.
        Intent join = shadowOf(activity).getNextStartedActivity();
        assertEquals(JoinCocActivity.class.getName(), join.getComponent().getClassName());
        // The chamber goes to the join screen as a Serializable CocInfoBean under coc_info, and
        // its id must match the coc_id the page was opened with.
        assertEquals(1, ((CocInfoBean) join.getSerializableExtra("coc_info")).getCocId());
    }
}
