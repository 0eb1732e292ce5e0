/*
 * AspectJ advice that feeds BiTracker without changes to the tracked classes. Before
 * BaseActivity.onResume it stores startTime and records a zero-length page entry. Before onPause
 * it records the seconds elapsed since that startTime. Clicks that reach butterknife @OnClick
 * methods, View.OnClickListener.onClick or methods marked @TrackedPage become recordEvent calls
 * carrying the clicked view's resource entry name. Methods marked @Tracked are only logged by
 * their declaring class.
 */
package com.soldanix.bussinesscloud.statistics.aop;

import android.view.View;

import com.orhanobut.logger.Logger;
import com.soldanix.bussinesscloud.global.utils.ConstUtils;
import com.soldanix.bussinesscloud.global.utils.TimeUtils;
import com.soldanix.bussinesscloud.model.data.entity.HomeListItemBean;
import com.soldanix.bussinesscloud.statistics.BiTracker;
import com.soldanix.bussinesscloud.ui.home.adapter.HomeListAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class StatisticsAspect {
  /**
   * One field serves all activities, so each pause measures from the most recent resume of any
   * activity.
   */
  private long startTime;
  private static final String EMPTY_NAME = "";
  @Pointcut("execution(@com.soldanix.bussinesscloud.statistics.aop.Tracked * *(..))")
  public void pageStatistics() {
  }

  @Before("pageStatistics()")
  public void logPageView(JoinPoint joinPoint) {
    MethodSignature signature = (MethodSignature) joinPoint.getSignature();
    Logger.e(signature.getDeclaringType().getSimpleName());
  }

  @Before("execution(* com.soldanix.bussinesscloud.internal.base.BaseActivity.onResume(..))")
  public void recordResume(JoinPoint joinPoint) {
    startTime = System.currentTimeMillis();
    // The zero-duration call on resume also moves BiTracker's previous page to this activity.
    BiTracker.recordPageDuration(EMPTY_NAME, joinPoint.getThis().getClass().getSimpleName(), 0L);
  }

  @Before("execution(* com.soldanix.bussinesscloud.internal.base.BaseActivity.onPause(..))")
  public void recordPause(JoinPoint joinPoint) {
    long endTime = System.currentTimeMillis();
    long duration = TimeUtils.getTimeSpan(startTime, endTime, ConstUtils.TimeUnit.SEC);
    BiTracker.recordPageDuration(EMPTY_NAME, joinPoint.getThis().getClass().getSimpleName(), duration);
  }

  @Before("execution(@com.soldanix.bussinesscloud.statistics.aop.TrackedPage * *(..))")
  public void traceItemClick(JoinPoint joinPoint) {
    try {
      View view = (View) joinPoint.getArgs()[1];
      String xmlId = EMPTY_NAME;
      if (view.getId() != View.NO_ID) {
        xmlId = view.getResources().getResourceEntryName(view.getId());
      }
      MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
      TrackedPage annotation = methodSignature.getMethod().getAnnotation(TrackedPage.class);
      Object adapter = joinPoint.getArgs()[0];
      Logger.e("xmlId" + xmlId + "----" + annotation.targetPage().getSimpleName());

      Integer position = (Integer) joinPoint.getArgs()[2];
      if (adapter instanceof HomeListAdapter) {
        HomeListItemBean record = ((HomeListAdapter) adapter).getData().get(position);
        // Bottom entry items of the home list with trType 1 or 2 get an empty view name, which
        // makes recordEvent drop the click.
        if (record.getItemType() == HomeListItemBean.TYPE_ENTRY_LIST_BOTTOM) {
          if (record.getTrType() == 1) {
            xmlId = EMPTY_NAME;
          } else if (record.getTrType() == 2) {
            xmlId = EMPTY_NAME;
          }
        }
      }

      if( annotation != null ) {
        // The click is credited to the annotation's target page, which is MainActivity unless set.
        BiTracker.recordEvent(xmlId, annotation.targetPage().getSimpleName());
      }
    } catch (Throwable ex) {
      Logger.e(ex.getMessage());
      ex.printStackTrace();
    }
  }

  @Before("execution(@butterknife.OnClick * *(..))")
  public void traceButtonClick(JoinPoint joinPoint) {
    try {
      // Only the first argument is read, and it must be a View. Methods without arguments are
      // skipped.
      if (joinPoint.getArgs().length > 0) {
        View view = (View) joinPoint.getArgs()[0];
        String xmlId = EMPTY_NAME;
        if (view.getId() != View.NO_ID) {
          xmlId = view.getResources().getResourceEntryName(view.getId());
        }
        BiTracker.recordEvent(xmlId, joinPoint.getThis().getClass().getSimpleName());
      }
    } catch (Throwable ex) {
      Logger.e(ex.getMessage());
      ex.printStackTrace();
    }
  }

  @Around("execution(* android.view.View.OnClickListener.onClick(..))")
  public void traceViewClick(ProceedingJoinPoint joinPoint) throws Throwable {
    // proceed with the original click before tracing; what the click throws reaches the app.
    joinPoint.proceed();
    // Tracing failures are printed and swallowed, so they never reach the click caller.
    try {
      View view = (View) joinPoint.getArgs()[0];
      String xmlId = EMPTY_NAME;
      if (view.getId() != View.NO_ID) {
        xmlId = view.getResources().getResourceEntryName(view.getId());
      }
      Logger.e("view.getid" + view.getId() + "-----xmlId:" + xmlId + ""
          + joinPoint.getThis().getClass().getSimpleName());
      // getThis is the listener object, so the page name is the listener's class. An anonymous
      // listener has an empty simple name, and recordEvent then drops the click.
      BiTracker.recordEvent(xmlId, joinPoint.getThis().getClass().getSimpleName());

    } catch (Throwable ex) {
      ex.printStackTrace();
    }
  }
}
