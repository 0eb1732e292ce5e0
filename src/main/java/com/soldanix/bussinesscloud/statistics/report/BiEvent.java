/*
 * Describes one tracked event as twelve string fields: type, name, page id, page name, time, and
 * seven free extension parameters. An instance is built either all at once through the positional
 * constructor, or empty and then filled by setters. BiService sends a list of these, loaded by
 * BiTracker, inside a BiReport.
 */
package com.soldanix.bussinesscloud.statistics.report;

public class BiEvent {
    /**
     * 事件类型
     */
    private String eventType;
    /**
     * 事件编码
     */
    private String eventName;
    /**
     * 页面编号
     */
    private String pageId;
    /**
     * 页面名称
     */
    private String pageName;
    /**
     * 事件时间
     */
    private String eventTime;
    /**
     * 事件扩展参数1
     */
    private String eventParam1;
    /**
     * 事件扩展参数2
     */
    private String eventParam2;
    /**
     * 事件扩展参数3
     */
    private String eventParam3;
    /**
     * 事件扩展参数4
     */
    private String eventParam4;
    /**
     * 事件扩展参数5
     */
    private String eventParam5;
    /**
     * 事件扩展参数6
     */
    private String eventParam6;
    /**
     * 事件扩展参数7
     */
    private String eventParam7;

    /**
     * All twelve parameters are Strings, so swapping two arguments still compiles. Keep the order:
     * type, name, page id, page name, time, then parameters 1 to 7. Values are stored as given,
     * with no null or format checks, so eventTime keeps whatever text the caller built.
     */
    public BiEvent(String eventType, String eventName, String pageId, String pageName, String eventTime, String eventParam1,
                   String eventParam2, String eventParam3, String eventParam4, String eventParam5, String eventParam6, String eventParam7) {
        this.eventType = eventType;
        this.eventName = eventName;
        this.pageId = pageId;
        this.pageName = pageName;
        this.eventTime = eventTime;
        this.eventParam1 = eventParam1;
        this.eventParam2 = eventParam2;
        this.eventParam3 = eventParam3;
        this.eventParam4 = eventParam4;
        this.eventParam5 = eventParam5;
        this.eventParam6 = eventParam6;
        this.eventParam7 = eventParam7;
    }

    /**
     * Leaves every field null until its setter is called.
     */
    public BiEvent() {
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    /**
     * The seven extension parameters carry no fixed meaning in this class; the code that builds
     * the event decides what each holds.
     */
    public String getEventParam1() {
        return eventParam1;
    }

    public void setEventParam1(String eventParam1) {
        this.eventParam1 = eventParam1;
    }

    public String getEventParam2() {
        return eventParam2;
    }

    public void setEventParam2(String eventParam2) {
        this.eventParam2 = eventParam2;
    }

    public String getEventParam3() {
        return eventParam3;
    }

    public void setEventParam3(String eventParam3) {
        this.eventParam3 = eventParam3;
    }

    public String getEventParam4() {
        return eventParam4;
    }

    public void setEventParam4(String eventParam4) {
        this.eventParam4 = eventParam4;
    }

    public String getEventParam5() {
        return eventParam5;
    }

    public void setEventParam5(String eventParam5) {
        this.eventParam5 = eventParam5;
    }

    public String getEventParam6() {
        return eventParam6;
    }

    public void setEventParam6(String eventParam6) {
        this.eventParam6 = eventParam6;
    }

    public String getEventParam7() {
        return eventParam7;
    }

    public void setEventParam7(String eventParam7) {
        this.eventParam7 = eventParam7;
    }
}
