/*
 * Keeps each alias or tag request in a table under its sequence number from handleAction until a
 * JPush result arrives. onResult removes the entry on success or on a final error. For a timeout
 * or busy answer it leaves the entry in place and sends the same bean again, with the same number,
 * one minute later. The alias, tag and tag-check results all go through onResult; the
 * mobile-number result is only logged.
 */
package push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.dravador.util.LogUtil;

/**
 * Sets the JPush alias and tags and follows their results: each request is kept under its
 * sequence number until JPush answers, and sent again a minute later when JPush was busy or timed out.
 */
public final class TagAliasHelper {
    private static final String TAG = "TagAliasHelper";
    private static final int ERROR_TIMEOUT = 6002;
    private static final int ERROR_BUSY = 6014;
    /**
     * One minute in milliseconds: 60 * 1000 = 60000.
     */
    private static final long RETRY_DELAY = 60 * 1000;
    private static final TagAliasHelper INSTANCE = new TagAliasHelper();

    public static int sequence = 1;

    /**
     * Requests still waiting for an answer, by sequence number; a second request under a number
     * already here replaces the older bean.
     */
    private final SparseArray<TagAliasBean> pending = new SparseArray<>();
    /**
     * Bound to the main looper, so delayed retries always run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private TagAliasHelper() {
    }

    public static TagAliasHelper getInstance() {
        return INSTANCE;
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (bean == null) {
            return;
        }
        // Stored before the call so that onResult can look the bean up by the result's sequence
        // when it has to retry.
        pending.put(sequence, bean);
        // A bean built with the tags constructor always has isAliasAction false, so it takes the
        // setTags branch.
        if (bean.isAliasAction) {
            JPushInterface.setAlias(context.getApplicationContext(), sequence, bean.alias);
        } else {
            JPushInterface.setTags(context.getApplicationContext(), sequence, bean.tags);
        }
    }

    public void onTagResult(Context context, JPushMessage message) {
        onResult(context, message, "tags " + message.getTags());
    }

    public void onCheckTagResult(Context context, JPushMessage message) {
        onResult(context, message, "check tags " + message.getTags());
    }

    public void onAliasResult(Context context, JPushMessage message) {
        onResult(context, message, "alias " + message.getAlias());
    }

    public void onMobileNumberResult(Context context, JPushMessage message) {
        LogUtil.i(TAG, "mobile number result " + message.getErrorCode());
    }

    private void onResult(final Context context, JPushMessage message, String what) {
        final int seq = message.getSequence();
        // Null when this sequence was never registered through handleAction; such a result is
        // never retried.
        final TagAliasBean bean = pending.get(seq);
        int code = message.getErrorCode();
        if (code == 0) {
            pending.remove(seq);
            LogUtil.i(TAG, what + " set");
        } else if (bean != null && (code == ERROR_TIMEOUT || code == ERROR_BUSY)) {
            // Sends the same sequence and bean again while the bean stays in pending; a request
            // that keeps getting timeout or busy is sent again every minute.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleAction(context, seq, bean);
                }
            }, RETRY_DELAY);
        } else {
            // Any other error code, or a retryable code for an unknown sequence, ends the request
            // here.
            pending.remove(seq);
            LogUtil.e(TAG, what + " failed, errorCode " + code);
        }
    }

    /**
     * One request, either an alias (with isAliasAction chosen by the caller) or a set of tags; the
     * field of the other kind stays null.
     */
    public static class TagAliasBean {
        public final int action;
        public final String alias;
        public final Set<String> tags;
        public final boolean isAliasAction;

        public TagAliasBean(int action, String alias, boolean isAliasAction) {
            this.action = action;
            this.alias = alias;
            this.tags = null;
            this.isAliasAction = isAliasAction;
        }

        public TagAliasBean(int action, Set<String> tags) {
            this.action = action;
            this.alias = null;
            this.tags = tags;
            this.isAliasAction = false;
        }
    }
}
