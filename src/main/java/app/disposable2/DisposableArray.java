/*
 * Keeps a fixed number of Disposable slots that can each be swapped atomically, and disposes the
 * whole array once. Slot 0 doubles as the disposed marker, so the length must be at least 1.
 */
package app.disposable2;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class DisposableArray extends AtomicReferenceArray<Disposable> implements Disposable {

    private static final long serialVersionUID = 2746389416410565408L;

    public DisposableArray(int length) {
        super(length);
    }

    /**
     * Retries compare-and-set until it wins. An item offered to a slot already marked DISPOSED is
     * disposed and false is returned; otherwise the slot's previous occupant is disposed once the
     * swap succeeds.
     */
    public boolean replace(int index, Disposable d) {
        for (; ; ) {
            Disposable current = get(index);
            if (current == DisposableHelper.DISPOSED) {
                d.dispose();
                return false;
            }
            if (compareAndSet(index, current, d)) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
    }

    /**
     * Disposes all Disposables in the array.
     */
    @Override
    public void dispose() {
        if (get(0) != DisposableHelper.DISPOSED) {
            int len = length();
            for (int i = 0; i < len; i++) {
                Disposable d = get(i);
                if (d != DisposableHelper.DISPOSED) {
                    // getAndSet hands each stored item to exactly one of several concurrent
                    // dispose calls, so every item is disposed once.
                    d = getAndSet(i, DisposableHelper.DISPOSED);
                    if (d != DisposableHelper.DISPOSED) {
                        if (d != null) {
                            d.dispose();
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        // Only slot 0 is checked, and dispose marks it first.
        return get(0) == DisposableHelper.DISPOSED;
    }
}
