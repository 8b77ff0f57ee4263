/*
 * Holds a growing set of Disposables that are disposed together, using a volatile disposed flag
 * for lock-free fast checks and a lock on this instance to guard the list. add, delete and remove
 * check the flag, then check it again inside the lock before they touch the list. dispose sets the
 * flag and detaches the list under the lock, then disposes the detached items outside it. Once
 * disposed, the container stays disposed, and every later add disposes its argument at once.
 */
package app.disposable2;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created by the first add and set to null by dispose; read and written only while holding the
     * lock on this.
     */
    List<Disposable> disposables;

    volatile boolean disposed;

    @Override
    public boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");

        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> list = disposables;
            if (list == null || !list.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean add(Disposable d) {
        Objects.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Disposable> list = disposables;
                    if (list == null) {
                        list = new LinkedList<Disposable>();
                        disposables = list;
                    }
                    list.add(d);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed, so the item is disposed instead of
        // stored and the caller gets false.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    void disposeList(List<Disposable> list) {
        if (list == null) {
            return;
        }
        // Errors are collected so that one failing item does not stop the rest from being
        // disposed; throwIfFatal rethrows fatal errors at once. A single error is rethrown through
        // wrapOrThrow, and several are bundled into one CompositeException.
        List<Throwable> errors = null;
        for (Disposable d : list) {
            try {
                d.dispose();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }

        // Runs after the lock is released, so items are disposed without holding the lock on this
        // container; a null list, where nothing was ever added, is a no-op.
        disposeList(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

}
