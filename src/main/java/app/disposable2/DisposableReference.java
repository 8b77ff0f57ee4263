/*
 * Holds one Disposable that can be swapped or disposed atomically, and delegates every operation
 * to DisposableHelper acting on this reference.
 */
package app.disposable2;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableReference extends AtomicReference<Disposable> implements Disposable {
    private static final long serialVersionUID = -754898800686245608L;

    public DisposableReference() {
        super();
    }

    public DisposableReference(Disposable initialDisposable) {
        lazySet(initialDisposable);
    }

    /**
     * In RxJava's DisposableHelper, replace swaps without disposing the old value while set
     * disposes it; both dispose the new value and return false when this reference is already
     * disposed.
     */
    public boolean replace(Disposable d) {
        return DisposableHelper.replace(this, d);
    }

    public boolean update(Disposable d) {
        return DisposableHelper.set(this, d);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
