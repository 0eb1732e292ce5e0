package com.soldanix.bussinesscloud.statistics.aop;

import android.view.View;

import com.orhanobut.logger.e;
import com.soldanix.bussinesscloud.global.utils.ConstUtils;
import com.soldanix.bussinesscloud.global.utils.TimeUtils;
import com.soldanix.bussinesscloud.model.data.entity.HomeListItemBean;
import com.soldanix.bussinesscloud.statistics.BiTracker;
import com.soldanix.bussinesscloud.ui.home.adapter.HomeListAdapter;

import org.aspectj.lang.a.f;
import org.aspectj.lang.a.g;
import org.aspectj.lang.a.n;
import org.aspectj.lang.c;
import org.aspectj.lang.d;
import org.aspectj.lang.reflect.t;

@f
public class StatisticsAspect {
  private long startTime;
  private static final String EMPTY_NAME = "";
  @n(a = "execution(@com.soldanix.bussinesscloud.statistics.aop.PageStatistics * *(..))")
  public void pageStatistics() {
  }

  @g(a = "pageStatistics()")
  public void logPageView(c joinPoint) {
    t sourceLocation = (t) joinPoint.f();
    e.b(sourceLocation.e().getSimpleName());
  }

  @g(a = "execution(* com.soldanix.bussinesscloud.internal.base.BaseActivity.onResume(..))")
  public void recordResume(c joinPoint) {
    startTime = System.currentTimeMillis();
    BiTracker.recordPageDuration(EMPTY_NAME, joinPoint.d().getClass().getSimpleName(), 0L);
  }

  @g(a = "execution(* com.soldanix.bussinesscloud.internal.base.BaseActivity.onPause(..))")
  public void recordPause(c joinPoint) {
    long endTime = System.currentTimeMillis();
    long duration = TimeUtils.getTimeSpan(startTime, endTime, ConstUtils.TimeUnit.SEC);
    BiTracker.recordPageDuration(EMPTY_NAME, joinPoint.d().getClass().getSimpleName(), duration);
  }

  @g(a = "execution(@com.soldanix.bussinesscloud.statistics.aop.ItemClick * *(..))")
  public void traceItemClick(c joinPoint) {
    try {
      View view = (View) joinPoint.e()[1];
      String xmlId = EMPTY_NAME;
      if (view.getId() != View.NO_ID) {
        xmlId = view.getResources().getResourceEntryName(view.getId());
      }
      t methodSignature = (t) joinPoint.f();
      TrackedPage annotation = methodSignature.h().getAnnotation(TrackedPage.class);
      Object adapter = joinPoint.e()[0];
      e.b("xmlId" + xmlId + "----" + annotation.targetPage().getSimpleName());

      Integer position = (Integer) joinPoint.e()[2];
      if (adapter instanceof HomeListAdapter) {
        HomeListItemBean record = ((HomeListAdapter) adapter).getData().get(position);
        if (record.getItemType() == 6) {
          if (record.getTrType() == 1) {
            xmlId = EMPTY_NAME;
          } else if (record.getTrType() == 2) {
            xmlId = EMPTY_NAME;
          }
        }
      }

      if( annotation != null ) {
        BiTracker.recordEvent(xmlId, annotation.targetPage().getSimpleName());
      }
    } catch (Throwable ex) {
      e.b(ex.getMessage());
      ex.printStackTrace();
    }
  }

  @g(a = "execution(@butterknife.OnClick * *(..))")
  public void traceButtonClick(c joinPoint) {
    try {
      if (joinPoint.e().length > 0) {
        View view = (View) joinPoint.e()[0];
        String xmlId = EMPTY_NAME;
        if (view.getId() != View.NO_ID) {
          xmlId = view.getResources().getResourceEntryName(view.getId());
        }
        BiTracker.recordEvent(xmlId, joinPoint.d().getClass().getSimpleName());
      }
    } catch (Throwable ex) {
      e.b(ex.getMessage());
      ex.printStackTrace();
    }
  }

  @org.aspectj.lang.a.e(a = "execution(* android.view.View.OnClickListener.onClick(..))")
  public void traceViewClick(d joinPoint) {
    try {

      // proceed with the original click before tracing.
      joinPoint.j();
      View view = (View) joinPoint.e()[0];
      String xmlId = EMPTY_NAME;
      if (view.getId() != View.NO_ID) {
        xmlId = view.getResources().getResourceEntryName(view.getId());
      }
      e.b("view.getid" + view.getId() + "-----xmlId:" + xmlId + ""
          + joinPoint.d().getClass().getSimpleName());
      BiTracker.recordEvent(xmlId, joinPoint.d().getClass().getSimpleName());

    } catch (Throwable ex) {
      ex.printStackTrace();
    }
  }
}
