/*
 * Stores one BiEvent through ElBeanDao and wraps all stored events, together with device info, in
 * a BiRequest. StatisticsUploader.upload then sends the request. The test expects the log server
 * to receive exactly one more log, whose JSON carries the device model under the "mm" key. The log
 * count is taken first, so the new entry is found at index before.
 */
package com.soldanix.bussinesscloud.statistics.model;

import android.app.Application;
import android.os.Build;

import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.internal.data.DefaultDao;
import com.soldanix.bussinesscloud.model.data.db.DaoMaster;
import com.soldanix.bussinesscloud.model.data.db.ElBeanDao;
import com.soldanix.bussinesscloud.statistics.report.AiBean;
import com.soldanix.bussinesscloud.statistics.report.BiEvent;
import com.soldanix.bussinesscloud.statistics.report.BiReport;
import com.soldanix.bussinesscloud.statistics.report.BiRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The upload half of the statistics: BI events kept in greenDAO (ElBeanDao) are posted to the log server setting. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsUploaderTest {
    @Test
    public void storedEventsReachTheLogServer() {
        Application app = TestBackend.app();
        int before = TestBackend.server().logs().size();
        // The ElBeanDao comes from a DefaultDao built on a session over coc_db, then from that
        // DefaultDao's own newSession.
        ElBeanDao dao = new DefaultDao(new DaoMaster(new DaoMaster.DevOpenHelper(app, "coc_db").getWritableDb()).newSession())
                .newSession().getElBeanDao();
        BiEvent event = new BiEvent();
        event.setPageName("000003");
        dao.insert(event);
        AiBean device = new AiBean();
        device.setMobileModel(Build.MODEL);
        BiReport report = new BiReport();
        report.setBean(device);
        // loadAll returns every stored row, so earlier events may go along too; only the upload
        // count and the model are checked.
        report.setEvents(dao.loadAll());
        BiRequest request = new BiRequest();
        request.setReport(report);

        TestBackend.Result<Object> result = new TestBackend.Result<>();
        new StatisticsUploader().upload(request, result);
        result.await();
        List<String> logs = TestBackend.server().logs();
        assertEquals(before + 1, logs.size());
        // The model value is matched inside the raw log text, quotes included, as it appears in
        // the JSON.
        assertTrue(logs.get(before).contains("\"mm\":\"" + Build.MODEL + "\""));
    }
}
