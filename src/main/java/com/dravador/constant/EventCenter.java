/*
 * Event object pairing an int code, drawn from EventBusConst, with an optional payload; both are
 * fixed at construction, and the one-argument form leaves data null.
 */
package com.dravador.constant;

/**
 * 事件分发类
 */

public class EventCenter<T> {
    private int eventCode = -1;
    private T data;

    public EventCenter(int eventCode) {
        this(eventCode,null);
    }

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public int getEventCode() {
        return eventCode;
    }
}
