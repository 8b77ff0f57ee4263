/*
 * Enumerates five ways to combine cache and network reads: either source alone, write-through
 * after network success, or fallback in either direction.
 */
package app.cachepolicy;

public enum CachePolicy {

    ONLY_NETWORK,                       // 只请求网络数据
    ONLY_CACHE,                         // 只使用缓存

    NETWORK_SUCCESS_WRITE_CACHE,        // 请求网络成功写入缓存
    READ_CACHE_FAILED_REQUEST_NETWORK,  // 读取缓存失败后请求网络数据
    REQUEST_NETWORK_FAILED_READ_CACHE   // 请求网络失败后读取缓存
}
