package com.hi.dhl.binding

import androidx.lifecycle.BindingLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * A helper class for lifecycle event callbacks.
 * 在 onDestroy 时移除当前的 observer, 避免 LifecycleObserver 一直存在导致 observer 数量过多
 */
class LifecycleObserver(
    private var lifecycle: Lifecycle?,
    /** 在 onDestroy 中调用 */
    private var onDestroyCallback: (() -> Unit)? = null,
    /** 在 onCreate 中调用 */
    private var onCreateCallback: (() -> Unit)? = null,
) : BindingLifecycleObserver() {

    override fun onCreate(owner: LifecycleOwner) {
        onCreateCallback?.invoke()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The callback runs before the observer is removed, so it still sees the lifecycle
        // attached.
        onDestroyCallback?.invoke()
        // Nulling lifecycle means a repeated onDestroy never calls removeObserver a second time.
        lifecycle?.let {
            it.removeObserver(this)
            lifecycle = null
        }
        // Clearing both callbacks drops whatever they capture; later events then do nothing.
        onCreateCallback = null
        onDestroyCallback = null
    }
}
