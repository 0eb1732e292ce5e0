/*
 * Turns a BiRequest into one JSON body and posts it through LogApi on the shared BIRetrofitClient.
 * The result or error is passed straight to the caller's ResultCallback. buildRequestBody nests
 * the event array and the device parameters inside one node, which is itself wrapped in an outer
 * object.
 */
package com.soldanix.bussinesscloud.statistics.model;

import com.soldanix.bussinesscloud.model.base.BaseModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.network.call.ResponseCallback;
import com.soldanix.bussinesscloud.statistics.report.AiBean;
import com.soldanix.bussinesscloud.statistics.report.BiEvent;
import com.soldanix.bussinesscloud.statistics.report.BiReport;
import com.soldanix.bussinesscloud.statistics.report.BiRequest;
import com.soldanix.bussinesscloud.statistics.network.BIRetrofitClient;
import com.soldanix.bussinesscloud.statistics.network.api.LogApi;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsUploader extends BaseModel {
  public StatisticsUploader() {
  }

  /**
   * Returns once the call is queued. The callback runs when the response or error arrives.
   */
  public void upload(BiRequest request, ResultCallback callback) {
    BIRetrofitClient.INSTANCE.create(LogApi.class).postLog(buildRequestBody(request)).bindTo(this).enqueue(new ResponseCallback() {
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

  /**
   * The request's report, its AiBean and its event list must all be non-null, since only
   * JSONException is caught here.
   */
  private RequestBody buildRequestBody(BiRequest request) {
    JSONObject jsonNodes = new JSONObject();
    JSONArray jsonArray = new JSONArray();
    BiReport report = request.getReport();
    AiBean bean = report.getBean();
    JSONObject jsonNode = new JSONObject();
    List<BiEvent> events = report.getEvents();
    try {
      // Each event becomes one object in the array holding its type, name, page id, page name,
      // time and seven params. An empty list gives an empty array.
      for( BiEvent anEvent: events ) {
        JSONObject eventNode = new JSONObject();
        eventNode.put("",anEvent.getEventType());
        eventNode.put("",anEvent.getEventName());
        eventNode.put("",anEvent.getPageId());
        eventNode.put("",anEvent.getPageName());
        eventNode.put("",anEvent.getEventTime());

        eventNode.put("",anEvent.getEventParam1());
        eventNode.put("",anEvent.getEventParam2());
        eventNode.put("",anEvent.getEventParam3());
        eventNode.put("",anEvent.getEventParam4());
        eventNode.put("",anEvent.getEventParam5());
        eventNode.put("",anEvent.getEventParam6());
        eventNode.put("",anEvent.getEventParam7());

        jsonArray.put(eventNode);
      }
      jsonNode.put("",jsonArray);

      // Device fields come from the report's AiBean, the same fields BiTracker.buildDeviceInfo
      // fills.
      JSONObject params = new JSONObject();
      params.put("",bean.getInstallId());
      params.put("mm",bean.getMobileModel());
      params.put("",bean.getMobileSystem());
      params.put("",bean.getAppType());

      params.put("",bean.getAppVersion());
      params.put("",bean.getScreenResolution());
      params.put("",bean.getNetworkType());
      params.put("",bean.getNetworkOperator());

      params.put("",bean.getMobileId());
      jsonNode.put("",params);

      jsonNodes.put("",jsonNode);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
    String jsonString = jsonNodes.toString();
    return RequestBody.create(mediaType, jsonString);
  }
}
