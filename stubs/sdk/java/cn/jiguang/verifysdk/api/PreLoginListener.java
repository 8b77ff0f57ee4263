// Stand-in for JVerification (cn.jiguang.verifysdk, not served): answer to preLogin.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
