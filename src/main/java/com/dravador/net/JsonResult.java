/*
 * Envelope of a server reply; isSuccess reads only code, and get re-reads data as another class.
 */
package com.dravador.net;

/**
 * 接口返回的数据 {code, msg, data}; code 0 为成功
 */
public class JsonResult<T> {
    public int code;
    public String msg;
    public String message;
    public T data;

    public boolean isSuccess() {
        return code == 0;
    }

    /**
     * The message, whichever of msg and message the server filled.
     */
    public String getMsg() {
        return msg != null ? msg : message;
    }

    /**
     * data converted to the given class (for a result parsed without its data type).
     */
    public <X> X get(Class<X> clazz) {
        // Serialises data back to JSON and parses it as clazz; null data or a mismatch in
        // JsonUtil.fromJson yields null.
        return data == null ? null : JsonUtil.fromJson(JsonUtil.toJson(data), clazz);
    }
}
