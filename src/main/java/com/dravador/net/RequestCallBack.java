/*
 * Turns request replies into two calls: success for a result with code 0, fail for everything
 * else. accepted and report are shared with RequestCallBack2 and Combiner3CallBack, so all three
 * classify replies and errors the same way.
 */
package com.dravador.net;

import app.util2.AccountStore;
import com.dravador.util.LogUtil;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 请求回调: code 0 交给 success, 其它 code 和网络错误交给 fail
 * <p>
 * Serves RxJava 1 (as a Subscriber) and RxJava 3 (as an Observer).
 */
public abstract class RequestCallBack<T> extends Subscriber<JsonResult<T>> implements Observer<JsonResult<T>> {

    public abstract void success(T data) throws Exception;

    public abstract void fail(int code, String msg);

    @Override
    public void onNext(JsonResult<T> result) {
        if (!accepted(result, this::fail)) return;
        try {
            // An exception thrown by success is logged and reported as fail(-1, message); a null
            // message becomes the text null.
            success(result.data);
        } catch (Exception e) {
            LogUtil.e("RequestCallBack", e);
            fail(-1, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onError(Throwable e) {
        report(e, this::fail);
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

    /**
     * Lets the static checks call any subclass's fail through a method reference.
     */
    interface Fail {
        void fail(int code, String msg);
    }

    /**
     * True for a successful result; otherwise reports it to fail. A 401 marks the token invalid.
     */
    static boolean accepted(JsonResult<?> result, Fail fail) {
        if (result == null) {
            fail.fail(-1, "empty response");
            return false;
        }
        if (result.isSuccess()) return true;
        if (result.code == 401) AccountStore.setTokenInvalid();
        fail.fail(result.code, result.getMsg());
        return false;
    }

    static void report(Throwable e, Fail fail) {
        LogUtil.e("RequestCallBack", e);
        // An HTTP error keeps its status code, e.g. 404; any other throwable becomes -1, and the
        // message is the same fixed network text either way.
        int code = e instanceof HttpException ? ((HttpException) e).code() : -1;
        if (code == 401) AccountStore.setTokenInvalid();
        fail.fail(code, "网络连接失败，请稍后重试");
    }
}
