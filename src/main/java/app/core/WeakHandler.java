/*
 * Delivers messages on the given Looper to a listener held only by a weak reference, so the
 * handler does not keep it reachable. Once the listener is collected, messages are dropped
 * silently, so callers must keep their own reference to it.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * <pre>
 *     desc   : 弱引用持有回调、避免内存泄漏的Handler
 * </pre>
 */

public class WeakHandler extends Handler {

    private WeakReference<MessageListener> listenerRef;

    public WeakHandler(Looper looper, MessageListener listener) {
        super(looper);
        listenerRef = new WeakReference<>(listener);
    }

    public interface MessageListener {
        void handleMessage(Message msg);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = listenerRef.get();
        if (listener != null) {
            listener.handleMessage(msg);
        }
    }

}
