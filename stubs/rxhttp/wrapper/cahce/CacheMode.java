// Stand-in for RxHttp's CacheMode (not served): the two cache modes the app needs.
package rxhttp.wrapper.cahce;

/**
 * RxHttp's CacheMode also has ONLY_CACHE, NETWORK_SUCCESS_WRITE_CACHE and
 * READ_CACHE_FAILED_REQUEST_NETWORK.
 */
public enum CacheMode {
    ONLY_NETWORK,
    REQUEST_NETWORK_FAILED_READ_CACHE
}
