// Stand-in for the JPush SDK (cn.jpush.android, not served): a notification push; none arrive here by themselves.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
}
