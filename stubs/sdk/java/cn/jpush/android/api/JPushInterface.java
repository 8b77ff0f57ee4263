// Stand-in for the JPush SDK (cn.jpush.android, not served). There is no push server here: the registration id is generated once
// and kept in SharedPreferences; alias/tag requests succeed locally (code 0, echoing what was asked) and answer the way the SDK does,
// through the TagAliasCallback or, for the sequence forms, by a broadcast to the app's JPushMessageReceiver (action RECEIVE_MESSAGE).
// No messages arrive by themselves; reportNotificationOpened records nothing.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    /**
     * Empty here, so debug logging is never switched; the JPush SDK turns its debug log on or off
     * with this call.
     */
    public static void setDebugMode(boolean debug) {}

    /**
     * Only the local registration id is created here; the SDK's init also starts its push service
     * and connects to the push server.
     */
    public static void init(Context context) { getRegistrationID(context); }

    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {}

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, null));
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, null, tags));
    }

    public static void setAlias(Context context, int sequence, String alias) { answer(context, "alias", sequence, alias, null); }

    public static void deleteAlias(Context context, int sequence) { answer(context, "alias", sequence, null, null); }

    public static void setTags(Context context, int sequence, Set<String> tags) { answer(context, "tags", sequence, null, tags); }

    public static void cleanTags(Context context, int sequence) { answer(context, "tags", sequence, null, null); }

    private static void answer(Context context, String operation, int sequence, String alias, Set<String> tags) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra("operation", operation).putExtra("sequence", sequence).putExtra("alias", alias);
        if (tags != null) intent.putStringArrayListExtra("tags", new ArrayList<>(tags));
        context.sendBroadcast(intent);
    }
}
