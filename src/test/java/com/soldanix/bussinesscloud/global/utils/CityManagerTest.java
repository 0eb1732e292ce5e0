/*
 * Loads city data through CityManager.INSTANCE twice with one listener, then checks the id lookups
 * and the filter lists. The first getCityData is asynchronous, so waitFor polls until the Shenzhen
 * lookup returns non-zero before the ids are asserted. The second call is expected to call
 * onFilterDataReady again, so the listener should collect one Guangdong city group per load.
 */
package com.soldanix.bussinesscloud.global.utils;

import static com.soldanix.bussinesscloud.TestBackend.waitFor;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.model.data.entity.FilterCityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** City data comes from `city/data` into the filter lists and the database; lookups and the next load use the database. */
@RunWith(RobolectricTestRunner.class)
public class CityManagerTest {

    @Test
    public void cityDataFromBackendThenDatabase() {
        TestBackend.server();
        List<List<FilterCityBean>> shenzhenGroups = new ArrayList<>();
        CityManager.CityLoadListener listener = new CityManager.CityLoadListener() {
            @Override
            public void onFilterDataReady(List<FilterCityBean> provinces, List<List<FilterCityBean>> citys) {
                // provinces and citys are parallel lists: citys.get(i) holds the cities of
                // provinces.get(i).
                for (int i = 0; i < provinces.size(); i++) {
                    if ("广东省".equals(provinces.get(i).cityName)) {
                        // The list is guarded because the callback may run on a different thread
                        // from the one polling its size.
                        synchronized (shenzhenGroups) {
                            shenzhenGroups.add(citys.get(i));
                        }
                    }
                }
            }

            @Override
            public void onDataLoaded() {
            }
        };
        CityManager.INSTANCE.getCityData(listener);
        waitFor(() -> CityManager.INSTANCE.getCityId("广东省", "深圳市") != 0);
        assertEquals(440000, CityManager.INSTANCE.getProviceId("广东省"));
        assertEquals(440300, CityManager.INSTANCE.getCityId("广东省", "深圳市"));
        // An unknown province and city pair yields 0 rather than an exception.
        assertEquals(0, CityManager.INSTANCE.getCityId("北京市", "深圳市"));

        CityManager.INSTANCE.getCityData(listener);
        // Two collected groups mean the listener was called once for each getCityData call.
        waitFor(() -> shenzhenGroups.size() == 2);
        for (List<FilterCityBean> cities : shenzhenGroups) {
            // Each Guangdong group must hold 深圳市 at index 1, whichever load produced it.
            assertEquals("深圳市", cities.get(1).cityName);
        }
    }
}
