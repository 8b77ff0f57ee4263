/*
 * Base for a c_2 holding one non-null value in an AtomicReference, where null means disposed;
 * dispose() hands the value to a(T).
 */
package t2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

abstract class e_2<T> extends AtomicReference<T> implements c_2 {

    private static final long serialVersionUID = 6537757548749041217L;

    e_2(T value) {
        super(Objects.requireNonNull(value, "value is null"));
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            // getAndSet lets only one concurrent caller receive the non-null value.
            T andSet = getAndSet(null);
            if (andSet != null) {
                a(andSet);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

    protected abstract void a(T value);

}
