/*
 * Static forwarding layer: every method passes its arguments unchanged to g_2 or to its superclass
 * h_2 and returns the result, adding no checks or logic, so empty or null input behaves as the
 * callee decides.
 */
package t3;

import java.util.Comparator;
import java.util.List;

public final class d_2 extends h_2 {

    /**
     * Methods b through k forward to g_2, the rest to h_2.
     */
    public static <T> List<T> b(T[] array) {
        return g_2.b(array);
    }

    public static byte[] c(byte[] array, byte[] other, int first, int second, int third) {
        return g_2.c(array, other, first, second, third);
    }

    /**
     * flags and extra are passed through untouched alongside the three int arguments.
     */
    public static byte[] e(byte[] array, byte[] other, int first, int second, int third, int flags, Object extra) {
        return g_2.e(array, other, first, second, third, flags, extra);
    }

    public static Object[] f(Object[] array, Object[] other, int first, int second, int third, int flags, Object extra) {
        return g_2.f(array, other, first, second, third, flags, extra);
    }

    public static byte[] g(byte[] array, int first, int second) {
        return g_2.g(array, first, second);
    }

    public static <T> void i(T[] array, T element, int first, int second) {
        g_2.i(array, element, first, second);
    }

    public static void j(int[] array, int value, int first, int second, int flags, Object extra) {
        g_2.j(array, value, first, second, flags, extra);
    }

    public static void k(Object[] array, Object element, int first, int second, int flags, Object extra) {
        g_2.k(array, element, first, second, flags, extra);
    }

    /**
     * The call names h_2 because d_2 redeclares p with the same signature, hiding the inherited
     * static; an unqualified p(array) would call itself forever.
     */
    public static <T> kotlin.ranges.i_2 p(T[] array) {
        return h_2.p(array);
    }

    public static <T> int q(T[] array) {
        return h_2.q(array);
    }

    public static char s(char[] array) {
        return h_2.s(array);
    }

    public static <T> T t(T[] array) {
        return h_2.t(array);
    }

    public static <T> List<T> v(T[] array, Comparator<? super T> comparator) {
        return h_2.v(array, comparator);
    }

    public static <T> List<T> w(T[] array) {
        return h_2.w(array);
    }

    public static <T> List<T> x(T[] array) {
        return h_2.x(array);
    }

}
