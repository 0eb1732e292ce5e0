package com.soldanix.bussinesscloud.statistics.model;

import com.soldanix.bussinesscloud.model.base.BaseModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.network.call.ResponseCallback;
import com.soldanix.bussinesscloud.statistics.model.bean.AiBean;
import com.soldanix.bussinesscloud.statistics.model.bean.BiEvent;
import com.soldanix.bussinesscloud.statistics.model.bean.BiReport;
import com.soldanix.bussinesscloud.statistics.model.bean.BiRequest;
import com.soldanix.bussinesscloud.statistics.network.BIRetrofitClient;
import com.soldanix.bussinesscloud.statistics.network.api.LogApi;

import java.util.List;

import okhttp3.ab;
import okhttp3.w;

import org.json.JSONException;
import org.json.f;
import org.json.h;

public class StatisticsUploader extends BaseModel {
  public StatisticsUploader() {
  }

  public void upload(BiRequest record, ResultCallback callback) {
    BIRetrofitClient.INSTANCE.create(LogApi.class).postLog(buildRequestBody(record)).bindTo(this).enqueue(new ResponseCallback() {
      @Override
      public void onSuccess(Object o) {
        callback.onSuccess(o);
      }
      @Override
      public void onError(String code, String message, Throwable t) {
        callback.onError(code, message, t);
      }
    });
  }

  private ab buildRequestBody(BiRequest record) {
    h jsonNodes = new h();
    f jsonArray = new f();
    BiReport records = record.getReport();
    AiBean bean = records.getBean();
    h jsonNode = new h();
    List<BiEvent> events = records.getEvents();
    try {
      for( BiEvent anEvent: events ) {
        h eventNode = new h();
        eventNode.c("",anEvent.getEventType());
        eventNode.c("",anEvent.getEventName());
        eventNode.c("",anEvent.getPageId());
        eventNode.c("",anEvent.getPageName());
        eventNode.c("",anEvent.getEventTime());

        eventNode.c("",anEvent.getEventParam1());
        eventNode.c("",anEvent.getEventParam2());
        eventNode.c("",anEvent.getEventParam3());
        eventNode.c("",anEvent.getEventParam4());
        eventNode.c("",anEvent.getEventParam5());
        eventNode.c("",anEvent.getEventParam6());
        eventNode.c("",anEvent.getEventParam7());

        jsonArray.a(eventNode);
      }
      jsonNode.c("",jsonArray);

      h params = new h();
      params.c("",bean.getInstallId());
      params.c("mm",bean.getMobileModel());
      params.c("",bean.getMobileSystem());
      params.c("",bean.getAppType());

      params.c("",bean.getAppVersion());
      params.c("",bean.getScreenResolution());
      params.c("",bean.getNetworkType());
      params.c("",bean.getNetworkOperator());

      params.c("",bean.getMobileId());
      jsonNode.c("",params);

      jsonNodes.c("",jsonNode);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    w mediaType = w.a("application/json; charset=utf-8");
    String jsonString = jsonNodes.toString();
    return ab.a(mediaType, jsonString);
  }
}
