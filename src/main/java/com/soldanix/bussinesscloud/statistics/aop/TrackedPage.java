/*
 * Marks adapter item-click methods so that StatisticsAspect records the click against targetPage's
 * class name, MainActivity by default.
 */
package com.soldanix.bussinesscloud.statistics.aop;

import com.soldanix.bussinesscloud.MainActivity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface TrackedPage {
  Class targetPage() default MainActivity.class;
}
