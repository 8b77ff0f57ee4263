/*
 * Lazily creates a fragment's view binding on the first read and stores it through the base
 * property. If the fragment has no view yet, it inflates a new layout. Otherwise it binds the view
 * that already exists.
 */
package viewbinding

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import base.FragmentBindingProperty
import kotlin.reflect.KProperty
import reflection.bindMethod
import reflection.inflateMethod

/**
 * Fragment代理委托类
 */
class FragmentViewBindingDelegate<T : ViewBinding>(classes: Class<T>, fragment: Fragment) : FragmentBindingProperty<T>(fragment) {

    private val inflateMethod = classes.inflateMethod()
    private val bindMethod = classes.bindMethod()

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return getBinding() ?: run {
            val binding = if (thisRef.view == null) {
                inflateMethod.invoke(null, thisRef.layoutInflater) as T
            } else {
                bindMethod.invoke(null, thisRef.view) as T
            }
            setBinding(binding)
            binding
        }
    }
}
