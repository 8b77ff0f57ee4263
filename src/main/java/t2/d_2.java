/*
 * Three boolean operations on a c_2 item, which a_2 implements for its item group.
 */
package t2;

public interface d_2 {

    boolean a(c_2 d);

    boolean b(c_2 d);

    boolean c(c_2 d);

}
