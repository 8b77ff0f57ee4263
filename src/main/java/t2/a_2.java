/*
 * Groups c_2 items so they can be disposed together. Items live in field a, created on the first
 * b() call, and the volatile flag b marks the group disposed. Mutators read the flag once without
 * locking and again inside synchronized(this), so once dispose() has run, b() disposes its
 * argument at once and returns false. dispose() detaches the items under the lock and disposes
 * them outside it.
 */
package t2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import l3.j_2;
import l3.o_2;

public final class a_2 implements c_2, d_2 {

    @Override
    public boolean a(c_2 d) {
        Objects.requireNonNull(d, "disposable is null");
        // Re-checked under the lock because dispose() may run between the two reads.
        if (b) return false;
        synchronized (this) {
            if (b) return false;
            o_2<c_2> set = a;
            if (set != null && set.e(d)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean b(c_2 d) {
        Objects.requireNonNull(d, "disposable is null");
        if (!b) {
            synchronized (this){
                if (!b){
                    o_2<c_2> set = a;
                    if (set == null) {
                        set = new o_2<>();
                        a = set;
                    }
                    set.a(d);
                    return true;
                }
            }
        }
        // Reached only when the group was already disposed.
        d.dispose();
        return false;
    }

    @Override
    public boolean c(c_2 d) {
        // Disposes d only when a(d) returns true.
        if (a(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    void d(o_2<c_2> set) {
        if (set == null) return;

        List<Throwable> errors = null;

        // Every element is tried even after one throws; the failures are collected.
        for (Object o : set.b()) {
            if (o instanceof c_2) {
                try {
                    ((c_2) o).dispose();
                } catch (Throwable ex) {
                    u2.b_2.b(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        // One failure is rethrown through j_2.g; several are wrapped together in u2.a_2.
        if (errors != null) {
            if (errors.size() == 1) {
                throw j_2.g(errors.get(0));
            }
            throw new u2.a_2(errors);
        }
    }

    @Override
    public void dispose() {
        if (b) return;
        o_2<c_2> set;
        synchronized (this) {
            if (b) return;
            b = true;
            set = a;
            a = null;
        }

        d(set);
    }

    public int e() {
        if (b) return 0;
        synchronized (this) {
            if (b) return 0;
            o_2<c_2> set = a;
            return set != null ? set.g() : 0;
        }
    }

    /**
     * Guarded by this; null until the first b() and again after dispose().
     */
    o_2<c_2> a;
    /**
     * Volatile, so the unlocked checks see a dispose() made on another thread.
     */
    volatile boolean b;

    @Override
    public boolean isDisposed() {
        return b;
    }
}
