// Stand-in for the JPush SDK (cn.jpush.android, not served): a command result; the app only logs it, and none are sent here.
package cn.jpush.android.api;

public class CmdMessage {
}
