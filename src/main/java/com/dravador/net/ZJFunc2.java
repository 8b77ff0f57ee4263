/*
 * Rx combining function that puts two JsonResult values, possibly of different payload types, into
 * one raw list, first argument first.
 */
package com.dravador.net;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

public class ZJFunc2<T1, T2> implements Func2<JsonResult<T1>, JsonResult<T2>, List<JsonResult>> {
    @Override
    public List<JsonResult> call(JsonResult<T1> t1JsonResult, JsonResult<T2> t2JsonResult) {
        List<JsonResult> list = new ArrayList<>();
        list.add(t1JsonResult);
        list.add(t2JsonResult);
        return list;
    }
}
