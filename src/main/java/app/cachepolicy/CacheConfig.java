/*
 * Cache configuration type constructed from a CachePolicy value.
 */
package app.cachepolicy;

public class CacheConfig {

    public CacheConfig(CachePolicy policy) {

    }
}
