package com.soldanix.bussinesscloud.global.utils;

/**
 * Constants shared by the utils.
 */
public class ConstUtils {

    /** Time units, each with its length in milliseconds. */
    public enum TimeUnit {
        SEC(1000);

        final long millis;

        TimeUnit(long millis) {
            this.millis = millis;
        }
    }
}
