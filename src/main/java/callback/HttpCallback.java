package callback;

/**
 * 全局请求回调(HttpConfig)
 */
public interface HttpCallback {
}
