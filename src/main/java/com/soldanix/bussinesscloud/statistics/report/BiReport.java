/*
 * Pairs one device description with a list of events to form the batch that BiService uploads.
 * Both fields stay null until set.
 */
package com.soldanix.bussinesscloud.statistics.report;

import java.util.List;

public class BiReport {
    private AiBean bean;
    private List<BiEvent> events;

    public AiBean getBean() {
        return bean;
    }

    public void setBean(AiBean bean) {
        this.bean = bean;
    }

    public List<BiEvent> getEvents() {
        return events;
    }

    public void setEvents(List<BiEvent> events) {
        this.events = events;
    }
}
