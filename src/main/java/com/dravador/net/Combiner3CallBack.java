/*
 * Observer for a zip of three requests that unpacks Combiner3 and reuses RequestCallBack's checks
 * and error reporting.
 */
package com.dravador.net;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 三个请求都成功时 success, 否则 fail(第一个失败的 code)
 */
public abstract class Combiner3CallBack<A, B, C> implements Observer<Combiner3<A, B, C>> {

    public abstract void success(A data1, B data2, C data3);

    public abstract void fail(int code, String msg);

    @Override
    public void onNext(Combiner3<A, B, C> c) {
        // Checks run in order and stop at the first failure, so fail fires once: with result2
        // coded 500, fail(500, its msg) is called and result3 is never looked at.
        if (RequestCallBack.accepted(c.result1, this::fail) && RequestCallBack.accepted(c.result2, this::fail)
                && RequestCallBack.accepted(c.result3, this::fail)) {
            success(c.result1.data, c.result2.data, c.result3.data);
        }
    }

    @Override
    public void onError(Throwable e) {
        RequestCallBack.report(e, this::fail);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
