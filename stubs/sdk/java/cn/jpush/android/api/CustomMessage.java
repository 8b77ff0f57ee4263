// Stand-in for the JPush SDK (cn.jpush.android, not served): a custom (in-app) push message; none arrive here by themselves.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;
}
