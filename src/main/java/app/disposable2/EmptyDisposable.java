package app.disposable2;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.operators.QueueDisposable;

/**
 * INSTANCE reports disposed and NEVER reports not disposed. dispose() is a no-op, so neither state
 * ever changes.
 */
public enum EmptyDisposable implements QueueDisposable<Object> {
    INSTANCE,
    NEVER;

    // ---------------------------------------------------------
    // Enum-based stateless Disposable management
    // ---------------------------------------------------------

    /**
     * Subscribes the target observer with INSTANCE and completes it.
     * @param observer the target observer
     */
    public static void complete(CompletableObserver observer) {
        // onSubscribe must come before the terminal signal. The observer receives a handle that
        // already reports disposed.
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    /**
     * Subscribes the target observer with INSTANCE and completes it.
     * @param observer the target observer
     */
    public static void completeSingle(Observer<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    /**
     * Subscribes the target observer with INSTANCE and emits an error signal to it.
     * @param e the error
     * @param observer the target observer
     */
    public static void error(Throwable e, CompletableObserver observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    /**
     * Subscribes the target observer with INSTANCE and emits an error signal to it.
     * @param e the error
     * @param observer the target observer
     */
    public static void errorSingle(Throwable e, Observer<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    /**
     * Subscribes the target observer with INSTANCE and emits an error signal to it.
     * @param e the error
     * @param observer the target observer
     */
    public static void errorMaybe(Throwable e, SingleObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    /**
     * Only INSTANCE reports disposed; NEVER always returns false.
     */
    @Override
    public boolean isDisposed() {
        return this == INSTANCE;
    }

    // ---------------------------------------------------------
    // Methods for the degenerated Disposable + QueueDisposable
    // ---------------------------------------------------------

    @Override
    public boolean offer(Object value) {
        // This queue is never filled; poll() always returns null and isEmpty() always returns
        // true.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() {
        // always empty
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void clear() {
        // nothing to do
    }

    @Override
    public void dispose() {
        // deliberately no-op
    }

    /**
     * Example: a request of 3 grants 2, and a request of 1 grants 0.
     */
    @Override
    public int requestFusion(int mode) {
        // keeps only the mode bit 2 of the requested mode
        return mode & 2;
    }
}
