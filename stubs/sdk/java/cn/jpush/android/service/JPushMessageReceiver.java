// Stand-in for the JPush SDK (cn.jpush.android, not served): the receiver the app subclasses. It hands the alias/tag answers that
// JPushInterface broadcasts to onAliasOperatorResult/onTagOperatorResult; the other callbacks are only called by tests.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) return;
        ArrayList<String> tags = intent.getStringArrayListExtra("tags");
        // The error code is fixed at 0 here, so a failed alias or tag operation never reaches the
        // app, unlike the SDK, which reports its error codes.
        JPushMessage message = new JPushMessage(intent.getIntExtra("sequence", 0), 0,
                intent.getStringExtra("alias"), tags == null ? null : new LinkedHashSet<>(tags));
        if ("alias".equals(intent.getStringExtra("operation"))) onAliasOperatorResult(context, message);
        else if ("tags".equals(intent.getStringExtra("operation"))) onTagOperatorResult(context, message);
    }

    public void onMessage(Context context, CustomMessage message) {}

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {}

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {}

    public void onMultiActionClicked(Context context, Intent intent) {}

    public void onRegister(Context context, String registrationId) {}

    public void onConnected(Context context, boolean isConnected) {}

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {}

    public void onTagOperatorResult(Context context, JPushMessage message) {}

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {}

    public void onAliasOperatorResult(Context context, JPushMessage message) {}

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {}

    public void onCommandResult(Context context, CmdMessage message) {}
}
