/*
 * Same reply handling as RequestCallBack for replies that also carry extData: checks and error
 * reporting go through RequestCallBack.accepted and report, and success receives data and extData
 * together.
 */
package com.dravador.net;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import rx.Subscriber;

/**
 * 带附加数据的请求回调: success(data, extData)
 */
public abstract class RequestCallBack2<T, E> extends Subscriber<JsonResult2<T, E>> implements Observer<JsonResult2<T, E>> {

    public abstract void success(T data, E extData) throws Exception;

    public abstract void fail(int code, String msg);

    @Override
    public void onNext(JsonResult2<T, E> result) {
        if (!RequestCallBack.accepted(result, this::fail)) return;
        try {
            success(result.data, result.extData);
        } catch (Exception e) {
            // An exception from success is reported as fail(-1, message), with a null message as
            // the text null.
            fail(-1, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onError(Throwable e) {
        RequestCallBack.report(e, this::fail);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
