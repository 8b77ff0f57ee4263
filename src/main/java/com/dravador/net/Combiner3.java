/*
 * Holds three request results side by side, so a zip of three requests emits one item that
 * Combiner3CallBack checks.
 */
package com.dravador.net;

/**
 * 合并三个请求的结果(zip)
 */
public class Combiner3<A, B, C> {
    public final JsonResult<A> result1;
    public final JsonResult<B> result2;
    public final JsonResult<C> result3;

    public Combiner3(JsonResult<A> result1, JsonResult<B> result2, JsonResult<C> result3) {
        this.result1 = result1;
        this.result2 = result2;
        this.result3 = result3;
    }
}
