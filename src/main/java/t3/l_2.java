/*
 * Static forwarding layer over list, collection and iterable operations: each method passes its
 * arguments to one of v_2, m_2, n_2, o_2, r_2 or s_2 and returns the result unchanged, so empty,
 * null or duplicate input behaves exactly as the callee decides. l_2 extends v_2, and its methods
 * that forward to v_2 name that class because l_2 redeclares them with identical signatures, which
 * hides the inherited statics; an unqualified call would recurse into itself.
 */
package t3;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class l_2 extends v_2 {

    public static <T> T C(List<? extends T> list) {
        return v_2.C(list);
    }

    public static <T> List<T> D(Collection<? extends T> collection, Iterable<? extends T> iterable) {
        return v_2.D(collection, iterable);
    }

    public static <T> List<T> E(Collection<? extends T> collection, T element) {
        return v_2.E(collection, element);
    }

    public static <T> T F(Iterable<? extends T> iterable) {
        return v_2.F(iterable);
    }

    public static <T> List<T> J(Iterable<? extends T> iterable) {
        return v_2.J(iterable);
    }

    public static <T> List<T> L(Collection<? extends T> collection) {
        return v_2.L(collection);
    }

    public static <T> Set<T> M(Iterable<? extends T> iterable) {
        return v_2.M(iterable);
    }

    public static <T> List<T> b(T element) {
        return m_2.b(element);
    }

    /**
     * flags and extra go to n_2.e untouched, together with the list, the comparable and the two
     * ints.
     */
    public static int e(List list, Comparable comparable, int first, int second, int flags, Object extra) {
        return n_2.e(list, comparable, first, second, flags, extra);
    }

    public static <T> List<T> f() {
        return n_2.f();
    }

    public static kotlin.ranges.i_2 g(Collection<?> collection) {
        return n_2.g(collection);
    }

    public static <T> int h(List<? extends T> list) {
        return n_2.h(list);
    }

    /**
     * i, j and k share one varargs signature but forward to three distinct n_2 methods.
     */
    public static <T> List<T> i(T... elements) {
        return n_2.i(elements);
    }

    public static <T> List<T> j(T... elements) {
        return n_2.j(elements);
    }

    public static <T> List<T> k(T... elements) {
        return n_2.k(elements);
    }

    public static <T> List<T> l(List<? extends T> list) {
        return n_2.l(list);
    }

    public static void n() {
        n_2.n();
    }

    public static void o() {
        n_2.o();
    }

    /**
     * Forwards to o_2 in this package rather than to the superclass.
     */
    public static <T> int p(Iterable<? extends T> iterable, int value) {
        return o_2.p(iterable, value);
    }

    public static <T extends Comparable<? super T>> void q(List<T> list) {
        r_2.q(list);
    }

    public static <T> boolean r(Collection<? super T> collection, Iterable<? extends T> iterable) {
        return s_2.r(collection, iterable);
    }

    public static <T> boolean s(Collection<? super T> collection, T[] elements) {
        return s_2.s(collection, elements);
    }

    public static <T> h4.d_2<T> t(Iterable<? extends T> iterable) {
        return v_2.t(iterable);
    }

    public static <T> List<T> u(List<? extends T> list, int value) {
        return v_2.u(list, value);
    }

    public static <T> T w(List<? extends T> list) {
        return v_2.w(list);
    }

    public static <T> T x(List<? extends T> list) {
        return v_2.x(list);
    }

    /**
     * All ten arguments, including the c4.l_2 function, flags and extra, pass straight to v_2.z,
     * and its Appendable is returned as is.
     */
    public static Appendable z(Iterable iterable, Appendable appendable, CharSequence first, CharSequence second, CharSequence third, int value, CharSequence fourth, c4.l_2 function, int flags, Object extra) {
        return v_2.z(iterable, appendable, first, second, third, value, fourth, function, flags, extra);
    }

}
