// Stand-in for RxLife (com.rxjava.rxlife, not served) on RxJava 3: ends a subscription when its owner is destroyed or its view detached.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Only the to(...) converters exist, unlike RxLife's asOnMain and similar; binding and unbinding
 * always run on the main thread, posted when called elsewhere, so a subscription made off it is
 * bound a moment later.
 */
public final class RxLife {
    private RxLife() {}

    /** Disposes on ON_DESTROY of the owner; a null owner binds to nothing. */
    public static <T> RxConverter<T> to(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner == null ? null : d -> {
            Lifecycle lifecycle = owner.getLifecycle();
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) d.dispose();
            };
            onMain(() -> {
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) d.dispose();
                else lifecycle.addObserver(observer);
            });
            return () -> onMain(() -> lifecycle.removeObserver(observer));
        });
    }

    /** Disposes when the view is detached from its window. */
    public static <T> RxConverter<T> to(View view) {
        return upstream -> new ObservableLife<>(upstream, d -> {
            View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) {}
                @Override public void onViewDetachedFromWindow(View v) { d.dispose(); }
            };
            onMain(() -> view.addOnAttachStateChangeListener(listener));
            return () -> onMain(() -> view.removeOnAttachStateChangeListener(listener));
        });
    }

    static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
