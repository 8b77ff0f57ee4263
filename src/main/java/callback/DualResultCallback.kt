/*
 * Receives two nullable success values together, or a failure code and message.
 */
package callback

interface DualResultCallback<T1, T2> {
    fun success(t1: T1?, t2: T2?)
    fun fail(code: Int?, msg: String?)
}
