/*
 * Turns JPush SDK callbacks into app actions. A custom message becomes a local broadcast with the
 * text under "message" and, when valid, the raw extras under "extras", but only while
 * MainActivity's static isResumed flag is set; otherwise it is dropped, not queued. An opened
 * notification relaunches MainActivity with its title and content under the SDK's own bundle keys.
 * Tag, alias, tag-check and mobile-number results pass through the TagAliasHelper singleton and
 * then the superclass.
 */
package com.torlador.kuaima.feature.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.torlador.kuaima.feature.maintab.MainActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import push.TagAliasHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives JPush callbacks. Custom messages are rebroadcast inside the app, and an opened
 * notification starts MainActivity. Tag, alias and mobile-number results go to TagAliasHelper.
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    /**
     * Listeners must register with LocalBroadcastManager for this action string to get the intent;
     * the broadcast stays inside the app process.
     */
    private void forwardCustomMessage(Context context, CustomMessage customMessage) {
        if (!MainActivity.isResumed) {
            return;
        }

        String message = customMessage.message;
        String extras = customMessage.extra;

        Intent msgIntent = new Intent("com.torlador.kuaima.feature.jpush.MESSAGE_RECEIVED_ACTION");
        msgIntent.putExtra("message", message);

        // Extras are attached only when they parse as a JSON object with at least one key, so "{}"
        // or malformed JSON leaves them off while the message itself is still sent. The raw string
        // is attached, not the parsed object.
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject extraJson = new JSONObject(extras);
                if (extraJson.length() > 0) {
                    msgIntent.putExtra("extras", extras);
                }
            } catch (JSONException ignored) {
            }
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        new StringBuilder().append("[onMessage] ").append(customMessage);
        forwardCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        new StringBuilder().append("[onNotifyMessageOpened] ").append(message);
        // Any failure while building or starting the intent is swallowed, and the tap then opens
        // nothing.
        try {
            Intent clickNotificationIntent = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
            clickNotificationIntent.putExtras(bundle);
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an Activity;
            // CLEAR_TOP removes the screens above an existing MainActivity in that task.
            clickNotificationIntent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(clickNotificationIntent);
        } catch (Throwable e) {

        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        // The action value comes from the intent's extras bundle; a null value ends the handler
        // before the comparisons.
        String nActionExtra = intent.getExtras()
                .getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (null == nActionExtra) {
            return;
        }

        if (nActionExtra.equals("my_extra1")) {
        } else if (nActionExtra.equals("my_extra2")) {
        } else if (nActionExtra.equals("my_extra3")) {
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        new StringBuilder().append("[onNotifyMessageArrived] ").append(message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        new StringBuilder().append("[onNotifyMessageDismiss] ").append(message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        new StringBuilder().append("[onRegister] ").append(registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        new StringBuilder().append("[onConnected] ").append(isConnected);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        // Each operation result reaches TagAliasHelper before the base class handles it.
        TagAliasHelper.getInstance().onMobileNumberResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasHelper.getInstance().onTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasHelper.getInstance().onCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasHelper.getInstance().onAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Unlike the operation-result handlers above, the superclass runs first here.
        super.onNotificationSettingsCheck(context, isOn, source);
        new StringBuilder().append("[onNotificationSettingsCheck] isOn:").append(isOn)
                .append(",source:").append(source);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        new StringBuilder().append("[onCommandResult] ").append(cmdMessage);
    }

}
