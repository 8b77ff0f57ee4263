/*
 * Keeps one process-wide helper that registers the device's push alias and tag set with JPush,
 * retrying every five seconds until the SDK confirms them. init must be called once before get,
 * which otherwise returns null. The requested alias and tags are stored in fields, so the Handler
 * can resend the latest values when a callback reports failure.
 */
package com.torlador.kuaima.feature.news;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dravador.net.JsonUtil;
import com.dravador.util.LogUtil;

import java.util.HashSet;
import java.util.Set;

public class JPushUtil {
    private final String TAG = JPushUtil.class.getSimpleName();
    private Context context;
    private static JPushUtil instance;
    private final int MSG_SET_ALIAS = 1000;
    private final int MSG_SET_TAG = 2000;
    private String alias = "";
    private Set<String> tags = null;
    /**
     * Retry path: a delayed message from a failed callback resends whatever alias or tag set is
     * stored at that moment, not necessarily the value that failed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    setAlias(alias);
                    break;
                case MSG_SET_TAG:
                    setTags(tags);
                    break;
            }
        }
    };

    private TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int i, String s, Set<String> set) {
            LogUtil.e(TAG, "set : " + alias + " , result : " + s);
            // Success needs code 0 and a returned alias equal to the requested one. Anything else
            // schedules another attempt after 5000 ms, so retries go on until one succeeds or a
            // new setAlias call replaces the pending one.
            if (i == 0 && s.equals(alias)) {
                LogUtil.e(TAG, "set alias success : " + s);
            } else {
                LogUtil.e(TAG, "set alias fail : " + s);
                handler.sendEmptyMessageDelayed(MSG_SET_ALIAS, 5000);
            }
        }
    };

    private TagAliasCallback tagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int i, String s, Set<String> set) {
            LogUtil.e(TAG, "set : " + JsonUtil.toJson(tags) + " , result : " + JsonUtil.toJson(set));
            // The returned and requested sets count as equal only when their JSON text matches.
            if (i == 0 && JsonUtil.toJson(set).equals(JsonUtil.toJson(tags))) {
                LogUtil.e(TAG, "set tags success : " + JsonUtil.toJson(set));
            } else {
                LogUtil.e(TAG, "set tags fail : " + JsonUtil.toJson(set));
                handler.sendEmptyMessageDelayed(MSG_SET_TAG, 5000);
            }
        }
    };

    private JPushUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new JPushUtil(context);
        }
    }

    public static JPushUtil get() {
        return instance;
    }

    public void clearAlias() {
        setAlias("");
    }

    public void setAlias(String alias) {
        LogUtil.e(TAG, "setting alias... : " + alias);
        this.alias = alias;
        // Dropping any queued retry first means an older alias cannot be resent after this newer
        // request, and at most one alias retry is pending at a time.
        handler.removeMessages(MSG_SET_ALIAS);
        JPushInterface.setAlias(context, alias, aliasCallback);
    }

    public void clearTags() {
        setTags(new HashSet<>());
    }

    public void setTags(Set<String> tags) {
        for (String tag : tags) {
            LogUtil.e(TAG, "setting tag... : " + tag);
        }
        this.tags = tags;
        handler.removeMessages(MSG_SET_TAG);
        JPushInterface.setTags(context, tags, tagsCallback);
    }
}
