/*
 * Reply envelope with a second typed payload, extData, read by RequestCallBack2.
 */
package com.dravador.net;

/**
 * 带附加数据(extData)的返回
 */
public class JsonResult2<T, E> extends JsonResult<T> {
    public E extData;
}
