/*
 * Publishes eleven matching posts as a member, opens BusinessChanceActivity and drives its filter
 * panel: an industry row, then a province and a city, then a pull-up to load more. Adapter data
 * arrives asynchronously, so each step polls with waitFor. Usually it waits until getData returns
 * a different list object from the one captured before the tap. child lays out a RecyclerView at a
 * fixed size so that the holder being tapped exists. matching judges the results by checking every
 * shown post against the names 制造业 and 广州市. The second test taps a province before city data
 * arrives and expects the district list to keep ten placeholder rows.
 */
package com.soldanix.bussinesscloud.ui.business_chance;

import static com.soldanix.bussinesscloud.TestBackend.waitFor;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.TestBackend.Result;
import com.soldanix.bussinesscloud.model.BusinessModel;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.model.data.entity.FilterCityBean;
import com.soldanix.bussinesscloud.model.data.entity.SendBusinessBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The business list filtered by an industry and a city (labels and cities from the backend
 * stand-in), and load more. Runs on the app's own application: the city data lives in its greenDAO.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessChanceActivityTest {

    @Test
    public void filtersByIndustryAndCityAndLoadsMore() {
        TestBackend.server();
        TestBackend.login("13800000001");
        // Eleven posts are one more than the ten-row page expected after filtering, so the pull-up
        // has something to add.
        for (int i = 0; i < 11; i++) {
            SendBusinessBody body = new SendBusinessBody();
            body.setContent("机床加工合作 " + i);
            // Every post gets the same industry, province, city and combined-label ids, so all
            // eleven should pass both filters.
            body.setLabelIndustryId(1);
            body.setProvinceId(440000);
            body.setCityId(440100);
            body.setLabelCombineIdList(Collections.singletonList(21));
            Result<Object> published = new Result<>();
            new BusinessModel().submitBusiness(body, published);
            published.await();
        }
        BusinessChanceActivity activity = Robolectric.buildActivity(BusinessChanceActivity.class).setup().get();
        BaseQuickAdapter list = (BaseQuickAdapter) activity.rvList.getAdapter();
        // The first unfiltered load must finish before the snapshot below is taken, or the list
        // change could come from that load.
        waitFor(() -> list.getData().size() > 0);

        activity.cbIndustry.performClick();
        RecyclerView trades = activity.filterView.findViewById(R.id.recyclerView_trade);
        waitFor(() -> trades.getAdapter().getItemCount() > 1);
        List<?> unfiltered = list.getData();
        // Row 1 of the trade list is tapped, and matching later requires 制造业 on every post.
        child(trades, 1).findViewById(R.id.item_area_tv).performClick();
        // Comparing by identity detects the adapter being given a new result list.
        waitFor(() -> list.getData() != unfiltered);
        activity.cbCity.performClick();
        RecyclerView provinces = activity.filterView.findViewById(R.id.recyclerView_city_left);
        // Polling until position 2 holds 广东省 confirms the province data has arrived before the row
        // is tapped.
        waitFor(() -> "广东省".equals(provinceName(provinces, 2)));
        child(provinces, 2).performClick();
        child(activity.filterView.findViewById(R.id.recyclerView_city_right), 0).performClick();
        assertEquals("广州市", activity.cbCity.getText().toString());
        List<?> industryOnly = list.getData();
        // Three conditions together: a new list, exactly one page of 10, and every post matching
        // industry and city.
        waitFor(() -> list.getData() != industryOnly && list.getData().size() == 10 && matching(list.getData()));
        scrollToEndAndPullUp(activity);
        // More than 10 rows means the eleventh post arrived through load more.
        waitFor(() -> list.getData().size() > 10);
        assertTrue(matching(list.getData()));
    }

    @Test
    public void aCityRowTappedBeforeTheCitiesArriveKeepsTheDistrictPlaceholders() {
        TestBackend.server();
        BusinessChanceActivity activity = Robolectric.buildActivity(BusinessChanceActivity.class).setup().get();
        child(activity.filterView.findViewById(R.id.recyclerView_city_left), 3).performClick();
        RecyclerView districts = activity.filterView.findViewById(R.id.recyclerView_city_right);
        // The district list keeps its ten rows when a province is tapped before any city data
        // exists.
        assertEquals(10, districts.getAdapter().getItemCount());
    }

    private static String provinceName(RecyclerView provinces, int position) {
        FilterCityBean province = (FilterCityBean) ((BaseQuickAdapter) provinces.getAdapter()).getItem(position);
        // getItem yields null when nothing is at that position yet, so the wait keeps polling
        // instead of failing.
        return province == null ? null : province.cityName;
    }

    private static boolean matching(List<?> items) {
        for (Object item : items) {
            BusinessCommonBean post = (BusinessCommonBean) item;
            if (!"制造业".equals(post.getLabelIndustry()) || !"广州市".equals(post.getCity())) {
                return false;
            }
        }
        return true;
    }

    private static View child(RecyclerView recyclerView, int position) {
        // Exact 1000 by 2000 specs give the rows room to lay out. Without layout,
        // findViewHolderForAdapterPosition would have no holder to return.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1000, 2000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void scrollToEndAndPullUp(BusinessChanceActivity activity) {
        // Scrolling to the last item first lets the upward drag reach the layout's load-more edge.
        activity.rvList.scrollToPosition(activity.rvList.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        long now = SystemClock.uptimeMillis();
        View layout = activity.smartRefreshLayout;
        // The drag is down at y 1500, a small move to 1450, then a jump to 200 and release there.
        // Events are 10 ms apart, from now to now + 30, at x 100, so the finger travels 1300 px
        // upwards.
        float[] ys = {1500, 1450, 200, 200};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // The events go straight to the refresh layout, which handles the pull.
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, actions[i], 100, ys[i], 0));
        }
    }
}
