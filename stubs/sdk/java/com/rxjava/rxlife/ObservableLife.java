// Stand-in for RxLife (com.rxjava.rxlife, not served): an Observable that is only subscribed, and is disposed by its scope.
package com.rxjava.rxlife;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Offers only the Observer, onNext and onNext-plus-onError forms of subscribe, whereas RxLife's
 * ObservableLife also has the no-argument form and the forms that take an onComplete action.
 */
public class ObservableLife<T> {
    /** Binds a subscription to a lifecycle; returns the action that unbinds it. */
    interface Scope { Runnable bind(Disposable d); }

    private final Observable<T> upstream;
    private final Scope scope;

    ObservableLife(Observable<T> upstream, Scope scope) {
        this.upstream = upstream;
        this.scope = scope;
    }

    public void subscribe(Observer<? super T> observer) {
        upstream.subscribe(new LifeObserver<>(observer, scope));
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, Functions.ON_ERROR_MISSING);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        subscribe(observer);
        return observer;
    }

    private static final class LifeObserver<T> implements Observer<T>, Disposable {
        private final Observer<? super T> downstream;
        private final Scope scope;
        private final AtomicBoolean done = new AtomicBoolean();
        private Disposable upstream;
        private Runnable unbind;

        LifeObserver(Observer<? super T> downstream, Scope scope) {
            this.downstream = downstream;
            this.scope = scope;
        }

        @Override public void onSubscribe(Disposable d) {
            upstream = d;
            if (scope != null) unbind = scope.bind(this);
            downstream.onSubscribe(this);
        }

        @Override public void onNext(T t) {
            if (!done.get()) downstream.onNext(t);
        }

        @Override public void onError(Throwable e) {
            if (finish()) downstream.onError(e);
        }

        @Override public void onComplete() {
            if (finish()) downstream.onComplete();
        }

        @Override public void dispose() {
            if (finish()) upstream.dispose();
        }

        @Override public boolean isDisposed() {
            return done.get();
        }

        private boolean finish() {
            if (!done.compareAndSet(false, true)) return false;
            if (unbind != null) unbind.run();
            return true;
        }
    }
}
