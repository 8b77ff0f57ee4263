package callback

/**
 * Data may be null on success; code and msg may be null on fail.
 */
interface ResultCallback<T> {
    fun success(data: T?)
    fun fail(code: Int?, msg: String?)
}
