/*
 * Carries one event as an EventType plus an untyped payload. create() and both setters return the
 * same instance, so a message is built in one chain such as
 * create().setType(EventType.LOGIN).setPayload(data); type stays EMPTY until set.
 */
package com.soldanix.bussinesscloud.global.common;

/**
 * @desc 事件通信实体类
 */

public class EventMsg {
    /**
     * Receivers cast the payload themselves, since nothing ties its class to the event type. It is
     * null unless set.
     */
    public Object payload;
    public EventType type = EventType.EMPTY;

    public static EventMsg create() {
        return new EventMsg();
    }

    public EventMsg setPayload(Object payload) {
        this.payload = payload;
        return this;
    }

    public EventMsg setType(EventType type) {
        this.type = type;
        return this;
    }

    public static enum EventType {
        EMPTY,
        LOGIN,
        LOGOUT,
        PAY_SUCCEED,
        PAY_FAILED,
        PAY_CANCELED,
        SAVE_PIC_SUCCESS,
        SAVE_PIC_FAILED,

        JOIN_COC_SUCCESS,
        APPLY_JONI_COC_SUCCESS,
        GET_USER_LAST_COC_SCUCCESS,
        SHOW_JOIN_COC_POP,
        HAVE_NEW_UNREND_MESSAGE,
        GET_PUSH_NOTICE_MESSAGE_SUCCESS,
        GET_PUSH_SYS_MESSAGE_SUCCESS,

        FOLLOW_COC_SUCCESS,
        CANCEL_FOLLOW_COC_SUCCESS,
        SEND_BUSINESS_CHANCE_SUCCESS,
        SAVE_USER_INFO_SUCCESS,
    }


}
