package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 输入防抖: onText gets the text once typing has paused for 500 ms
 */
public class DebounceHandler extends Handler {

    public interface TextCallback {
        void onText(String text);
    }

    private static final int MSG_TEXT = 1;
    private static final long DELAY_MS = 500;

    private TextCallback callback;

    public DebounceHandler(Looper looper) {
        super(looper);
    }

    public void setCallback(TextCallback callback) {
        this.callback = callback;
    }

    public void schedule(String text) {
        removeMessages(MSG_TEXT);
        sendMessageDelayed(obtainMessage(MSG_TEXT, text), DELAY_MS);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_TEXT && callback != null) callback.onText((String) msg.obj);
    }
}
