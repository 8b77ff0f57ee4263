/*
 * Handles JPush broadcasts by logging their extras and reacting to each action. Received custom
 * messages and notifications post a NEW_MESSAGE event on the default EventBus. An opened
 * notification starts the news center if the activity stack has entries, otherwise the splash
 * screen, and passes the push extras along. Registration, rich push, connection and unknown
 * actions are only logged.
 */
package com.torlador.kuaima.feature.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dravador.constant.EventBusConst;
import com.dravador.constant.EventCenter;
import app.util2.ActivityStack;
import com.dravador.util.LogUtil;
import com.torlador.kuaima.feature.auth.SplashActivity;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

    /**
     * Turns a bundle into one "\nkey:K, value:V" line per key for logging, reading each key with
     * the type JPush uses for it.
     */
    private static String describeExtras(Bundle bundle) {
        StringBuilder builder = new StringBuilder();
        Iterator<String> keys = bundle.keySet().iterator();

        while (keys.hasNext()) {
            String key = keys.next();
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                builder.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                builder.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing extra adds no line and only logs a note, so the loop goes on
                // to the next key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtil.i("JPush", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> jsonKeys = json.keys();

                    while (jsonKeys.hasNext()) {
                        String jsonKey = jsonKeys.next().toString();
                        // Each JSON field becomes its own line; for example an extra of
                        // {"type":"1"} yields "\nkey:cn.jpush.android.EXTRA, value: [type - 1]".
                        builder.append("\nkey:" + key + ", value: [" + jsonKey + " - " + json.optString(jsonKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON drops the extra from the description, and the key is left out
                    // of the logged text.
                    LogUtil.e("JPush", "Get message extra JSON error!");
                }
            } else {
                // Bundle.getString returns null for values that are not strings, so such keys log
                // as "null".
                builder.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }

        return builder.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        LogUtil.d("JPush", "[JPushReceiver] onReceive - " + intent.getAction() + ", extras: " + describeExtras(extras));
        // The registration id is only logged here and is not stored or sent anywhere.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String registrationId = extras.getString("cn.jpush.android.REGISTRATION_ID");
            LogUtil.d("JPush", "[JPushReceiver] 接收Registration Id : " + registrationId);
        } else {
            Intent openIntent;
            if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtil.d("JPush", "[JPushReceiver] 接收到推送下来的自定义消息: " + extras.getString("cn.jpush.android.MESSAGE"));
                // Subscribers get the same event for custom messages and for notifications, so
                // both refresh in the same way.
                EventBus.getDefault().post(new EventCenter<>(EventBusConst.NEW_MESSAGE));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtil.d("JPush", "[JPushReceiver] 接收到推送下来的通知");
                int notificationId = extras.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtil.d("JPush", "[JPushReceiver] 接收到推送下来的通知的ID: " + notificationId);
                EventBus.getDefault().post(new EventCenter<>(EventBusConst.NEW_MESSAGE));
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtil.d("JPush", "[JPushReceiver] 用户点击打开了通知");
                // App already running: open the news center, otherwise start from the splash screen
                if (ActivityStack.getInstance().getActivities() != null && ActivityStack.getInstance().getActivities().size() > 0) {
                    openIntent = new Intent(context, NewsCenterActivity.class);
                    openIntent.putExtras(extras);
                    // NEW_TASK is needed to start an activity from a receiver's context, and
                    // CLEAR_TOP removes activities above an existing instance of the target.
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(openIntent);
                } else {
                    openIntent = new Intent(context, SplashActivity.class);
                    // The push extras go to the splash screen too, so it can act on the opened
                    // notification after it starts.
                    openIntent.putExtras(extras);
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(openIntent);
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtil.d("JPush", "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + extras.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // A missing extra counts as disconnected, because false is the default.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtil.w("JPush", "[JPushReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                // Any other action is logged and otherwise ignored.
                LogUtil.d("JPush", "[JPushReceiver] Unhandled intent - " + intent.getAction());
            }

        }
    }
}
