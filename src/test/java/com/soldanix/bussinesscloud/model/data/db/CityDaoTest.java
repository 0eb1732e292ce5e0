/*
 * Writes two CityListBean provinces and three CityBean cities into coc_db with one DaoSession,
 * then reads them back through a new session on the same Database. A fresh session starts with an
 * empty identity scope, so the loaded provinces are rebuilt from rows and getChildren has to
 * resolve their cities by parent id. The city "1102" is inserted last yet must come back second
 * under province "11", so children are grouped by parent and not by insert order.
 */
package com.soldanix.bussinesscloud.model.data.db;


import com.soldanix.bussinesscloud.model.data.entity.CityBean;
import com.soldanix.bussinesscloud.model.data.entity.CityListBean;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A province and its cities written with one session come back, children included, in a new one. */
@RunWith(RobolectricTestRunner.class)
public class CityDaoTest {
    @Test
    public void provinceWithCitiesRoundTrip() {
        Database db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "coc_db").getWritableDb();
        DaoSession session = new DaoMaster(db).newSession();
        session.getCityListBeanDao().insert(new CityListBean("11", "北京"));
        session.getCityListBeanDao().insert(new CityListBean("12", "天津"));
        session.getCityBeanDao().insertInTx(Arrays.asList(new CityBean("1101", "东城区", "11"), new CityBean("1201", "和平区", "12"),
                new CityBean("1102", "西城区", "11")));

        // A second session over the same db, so nothing cached by the first session is reused.
        List<CityListBean> provinces = new DaoMaster(db).newSession().getCityListBeanDao().loadAll();
        // The count of 2 assumes the province table started empty in this test's database.
        assertEquals(2, provinces.size());
        List<CityBean> children = provinces.get(0).getChildren();
        assertEquals("北京", provinces.get(0).getName());
        assertEquals(Arrays.asList("东城区", "西城区"), Arrays.asList(children.get(0).getName(), children.get(1).getName()));
        assertEquals("和平区", provinces.get(1).getChildren().get(0).getName());
    }
}
