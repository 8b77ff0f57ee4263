/*
 * Forwards b() to j0_2.b() and returns that Set unchanged.
 */
package t3;

import java.util.Set;

public final class h0_2 extends k0_2 {

    public static <T> Set<T> b() {
        return j0_2.b();
    }

}
