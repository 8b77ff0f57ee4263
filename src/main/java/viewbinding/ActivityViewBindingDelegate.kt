/*
 * Lazily inflates an activity's view binding on the first property read, makes its root the
 * content view and stores it through the base property, so later reads return the same binding.
 */
package viewbinding

import android.app.Activity
import androidx.viewbinding.ViewBinding
import base.ActivityBindingProperty
import kotlin.reflect.KProperty
import reflection.inflateMethod

/**
 * 代理ActivityViewBinding
 */
class ActivityViewBindingDelegate<T : ViewBinding>(classes: Class<T>, private val activity: Activity) : ActivityBindingProperty<T>(activity) {

    private var inflateMethod = classes.inflateMethod()

    /**
     * 初始化View
     */
    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        return getBinding() ?: run {
            prepare(activity)
            // The inflate method is static, so it is invoked with a null receiver and the
            // activity's layoutInflater.
            val binding = inflateMethod.invoke(null, thisRef.layoutInflater) as T
            thisRef.setContentView(binding.root)
            setBinding(binding)
            binding
        }
    }
}
