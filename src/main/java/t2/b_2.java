/*
 * Static c_2 factories: a() returns w2.c_2.INSTANCE, and b(run) wraps a non-null Runnable in f_2.
 */
package t2;

import java.util.Objects;

public final class b_2 {

    public static c_2 a() {
        return w2.c_2.INSTANCE;
    }

    public static c_2 b(Runnable run) {
        Objects.requireNonNull(run, "run is null");
        return new f_2(run);
    }

}
