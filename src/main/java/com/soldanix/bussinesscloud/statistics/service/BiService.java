/*
 * Uploads stored statistics events as one batch each time the service is started. It builds the
 * device description, loads pending records from BiTracker, and wraps both in a BiReport and a
 * BiRequest. The records are cleared only when the uploader reports success.
 */
package com.soldanix.bussinesscloud.statistics.service;

import android.app.IntentService;
import android.content.Intent;

import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.statistics.BiTracker;
import com.soldanix.bussinesscloud.statistics.model.StatisticsUploader;
import com.soldanix.bussinesscloud.statistics.report.AiBean;
import com.soldanix.bussinesscloud.statistics.report.BiEvent;
import com.soldanix.bussinesscloud.statistics.report.BiReport;
import com.soldanix.bussinesscloud.statistics.report.BiRequest;

import java.util.List;

public class BiService extends IntentService {
    private StatisticsUploader uploader;

    public BiService() {
        super("BiService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The uploader is created in onCreate, which runs before any onHandleIntent, so the
        // handler always finds it set.
        uploader = new StatisticsUploader();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BiRequest request = new BiRequest();
        BiReport report = new BiReport();
        AiBean bean = BiTracker.buildDeviceInfo();
        List<BiEvent> records = BiTracker.loadRecords();
        // Nothing is sent when there are no records or when loadRecords returns null.
        if (records == null || records.isEmpty()) return;
        report.setBean(bean);
        report.setEvents(records);
        request.setReport(report);
        uploader.upload(request, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                BiTracker.clearRecords();
            }

            @Override
            public void onError(String code, String message, Throwable throwable) {

            }
        });
    }


}
