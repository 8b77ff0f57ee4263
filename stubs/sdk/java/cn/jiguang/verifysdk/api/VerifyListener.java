// Stand-in for JVerification (cn.jiguang.verifysdk, not served): answer to loginAuth.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
