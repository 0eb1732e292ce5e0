/*
 * Rate-limits clicks per instance: tryClick accepts and records a click only when more than
 * MIN_CLICK_INTERVAL milliseconds have passed since the last accepted one, and the tag is only
 * stored and returned.
 */
package com.soldanix.bussinesscloud.global.utils;

import java.util.Calendar;

public class ClickGuard {

    public final static int MIN_CLICK_INTERVAL=1000;
    private long lastClickTime = 0;

    private String tag;

    public ClickGuard(String tag){
        this.tag = tag;
    }

    public String getTag(){
        return tag;
    }


    public boolean tryClick(){
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The check is strictly greater, so a click exactly 1000 ms later is refused, and rejected
        // clicks don't move the window.
        if (currentTime - lastClickTime > MIN_CLICK_INTERVAL) {
            lastClickTime = currentTime;
            return true;
        }else{
            return false;
        }
    }
}
