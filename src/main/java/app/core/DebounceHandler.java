/*
 * Debounces text input on a Looper: each schedule call cancels the pending message and posts a new
 * one DELAY ms later, so only the last text reaches the callback, on the handler's thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands on the text typed last, once typing has paused for DELAY ms.
 */
public class DebounceHandler extends Handler {
    private static final int MSG_TEXT = 1;
    private static final long DELAY = 500;

    private TextCallback callback;

    public DebounceHandler(Looper looper) {
        super(looper);
    }

    public void setCallback(TextCallback callback) {
        this.callback = callback;
    }

    public void schedule(String text) {
        // Cancelling first restarts the 500 ms wait; without it every keystroke would reach the
        // callback.
        removeMessages(MSG_TEXT);
        sendMessageDelayed(obtainMessage(MSG_TEXT, text), DELAY);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_TEXT && callback != null) {
            callback.onText((String) msg.obj);
        }
    }

    public interface TextCallback {
        void onText(String text);
    }
}
