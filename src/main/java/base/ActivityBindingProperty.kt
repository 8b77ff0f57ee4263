/*
 * Base for property delegates that keep an activity's view binding: subclasses build it, store it
 * with setBinding and read it back with getBinding.
 */
package base

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.LifecycleObserver
import kotlin.properties.ReadOnlyProperty

/**
 * Holds an activity's binding once made; prepare lets it go when the activity is destroyed.
 */
abstract class ActivityBindingProperty<T : ViewBinding>(activity: Activity) : ReadOnlyProperty<Activity, T> {

    private var binding: T? = null

    protected fun getBinding(): T? = binding

    protected fun setBinding(binding: T) {
        this.binding = binding
    }

    /**
     * A plain Activity has no lifecycle to observe, so no observer is added and the binding stays
     * held.
     */
    protected fun prepare(activity: Activity) {
        if (activity is ComponentActivity) {
            activity.lifecycle.addObserver(LifecycleObserver(activity.lifecycle, { binding = null }))
        }
    }
}
