// Stand-in for JVerification (cn.jiguang.verifysdk, not served): answer to init and dismissLoginAuthActivity.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T result);
}
