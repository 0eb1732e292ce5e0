/*
 * Turns page views and view clicks into BiEvent rows in the ElBeanDao table, and starts BiService
 * once more than 50 rows are stored. recordPageDuration and recordEvent map activity and view
 * names to codes through PageCodes and ViewCodes, drop anything coded "0", and pass the event to
 * saveRecord. saveRecord inserts a copy of the event on the shared executor. The static
 * lastPageName links each page record to the one before it, so calls must follow the order in
 * which pages appear. loadRecords and clearRecords read and empty the same table.
 */
package com.soldanix.bussinesscloud.statistics;

import android.content.Intent;

import com.orhanobut.logger.Logger;
import com.soldanix.bussinesscloud.application.COCApplication;
import com.soldanix.bussinesscloud.global.utils.AppUtils;
import com.soldanix.bussinesscloud.global.utils.ImeiUtils;
import com.soldanix.bussinesscloud.global.utils.NetworkUtils;
import com.soldanix.bussinesscloud.global.utils.ScreenUtils;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.global.utils.TimeUtils;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.internal.data.DefaultDao;
import com.soldanix.bussinesscloud.model.data.db.ElBeanDao;
import com.soldanix.bussinesscloud.statistics.executor.TaskExecutor;
import com.soldanix.bussinesscloud.statistics.report.AiBean;
import com.soldanix.bussinesscloud.statistics.report.BiEvent;
import com.soldanix.bussinesscloud.statistics.constants.PageCodes;
import com.soldanix.bussinesscloud.statistics.constants.ViewCodes;
import com.soldanix.bussinesscloud.statistics.service.BiService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BiTracker {

  private static String lastPageName;

  private static TaskExecutor executor = new TaskExecutor();

  /**
   * Built once when the class loads, so the application context and its DaoSession must exist
   * before any method here is used.
   */
  private static ElBeanDao beanDao = new DefaultDao(COCApplication.getDaoSession(COCApplication.getAppContext())).newSession().getElBeanDao();


  /**
   * Fixed codes "1" and "2" fill the system and app type fields. The resolution is width*height,
   * for example 1080*1920, and the member id is sent as text.
   */
  public static AiBean buildDeviceInfo() {
    AiBean aiBean = new AiBean();
    aiBean.setInstallId(COCApplication.getStoredValue(COCApplication.getAppContext()));
    aiBean.setMobileModel(ImeiUtils.getDeviceModel());
    aiBean.setMobileSystem("1");
    aiBean.setAppType("2");
    aiBean.setAppVersion(AppUtils.getVersionName());
    aiBean.setScreenResolution(ScreenUtils.getScreenWidth() + "*" + ScreenUtils.getScreenHeight());
    aiBean.setNetworkType(NetworkUtils.getNetworkTypeName(COCApplication.getAppContext()));
    aiBean.setNetworkOperator(NetworkUtils.getOperatorName(COCApplication.getAppContext()));
    aiBean.setMobileId(String.valueOf(UserManager.getMemberId()));
    return aiBean;
  }
  public static String hashPage(String activity) {
    switch (activity) {
      default:
        break;
    }
    return "";
  }

  public static void recordPageDuration(String pageName, String activity, long duration) {
    BiEvent record = new BiEvent();
    String currentPageCode = PageCodes.getPageCode(activity);
    // A page with code "0" records nothing, but it still becomes the previous page for the next
    // call.
    if ("0".equals(currentPageCode)) {
      lastPageName = activity;
      return;
    }
    record.setPageName(currentPageCode);
    // 上一页面名称
    if (!StringUtils.isEmpty(lastPageName)) {
      // The previous page's code goes in the event type field. The first record after start has
      // none.
      record.setEventType(PageCodes.getPageCode(lastPageName));
    }
    lastPageName = activity;
    // 事件时间
    String createTime = TimeUtils.millisToString(System.currentTimeMillis());
    record.setEventTime(createTime);
    record.setEventName(pageName);
    // Duration is stored as text, for example "12" for twelve seconds. Resume calls pass 0.
    record.setEventParam1(String.valueOf(duration));
    saveRecord(record);
  }

  public static void recordEvent(String viewName, String activity) {
    if (StringUtils.isEmpty(viewName) || StringUtils.isEmpty(activity)) {
      return;
    }
    String currentPageCode = PageCodes.getPageCode(activity);
    // A page without a normal code falls back to its pop-up code. If that is also "0", the click
    // is dropped.
    if ("0".equals(currentPageCode)) {
      String popPageCode = PageCodes.getPopPageCode(activity);
      if ("0".equals(popPageCode)) {
        return;
      }
      currentPageCode = popPageCode;
    }
    String viewCode = ViewCodes.getCode(viewName);
    if ("0".equals(viewCode)) {
      return;
    }
    // An empty view code is replaced by the one ViewCodes.mapCode derives from the page code.
    if ("".equals(viewCode)) {
      viewCode = ViewCodes.mapCode(currentPageCode);
    }
    BiEvent record = new BiEvent();
    record.setPageName(currentPageCode);
    // Click records carry no event time and no previous page, only the page code and the view code
    // in param3.
    record.setEventName("");
    record.setEventParam3(viewCode);
    saveRecord(record);
  }

  public static void saveRecord(BiEvent bean) {
    // The insert runs on the executor, so the caller never waits on the database, and a failed
    // insert is only logged.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          BiEvent record = new BiEvent();
          record.setEventType(bean.getEventType());
          record.setEventName(bean.getEventName());
          record.setPageId(bean.getPageId());
          record.setPageName(bean.getPageName());
          record.setEventTime(bean.getEventTime());
          record.setEventParam1(bean.getEventParam1());
          record.setEventParam2(bean.getEventParam2());
          record.setEventParam3(bean.getEventTime());
          record.setEventParam4(bean.getEventParam4());
          record.setEventParam5(bean.getEventParam5());
          record.setEventParam6(bean.getEventParam6());
          record.setEventParam7(bean.getEventParam7());
          record.setEventParam3(bean.getEventParam3());
          beanDao.insert(record);
        } catch (Exception ex) {
          Logger.e(ex.toString());
        }
      }
    });
    // 保存条数大于50条
    List<BiEvent> records = loadRecords();
    if(records.size() > 50){
      Intent mIntent = new Intent(COCApplication.getAppContext(), BiService.class);
      COCApplication.getAppContext().startService(mIntent);
    }

  }

  /**
   * Returns the rows in the reverse of loadAll's order, or an empty list when loading throws.
   */
  public static List<BiEvent> loadRecords() {
    List<BiEvent> events = new ArrayList<>();
    try {
      events = beanDao.loadAll();
      Collections.reverse(events);
    } catch (Exception ex) {
      Logger.e(ex, "BIClearFromDBLoader");
    }
    return events;
  }

  public static void clearRecords() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          beanDao.deleteAll();
        } catch (Exception e) {
        }
      }
    });
  }
}
