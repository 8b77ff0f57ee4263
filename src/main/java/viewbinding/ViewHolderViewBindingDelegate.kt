/*
 * Binds a view holder's itemView on the first read and keeps the result in cachedBinding, so later
 * reads skip the reflective bind call.
 */
package viewbinding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty
import reflection.bindMethod

class ViewHolderViewBindingDelegate<T : ViewBinding>(classes: Class<T>) {
    private var cachedBinding: T? = null
    private val bindMethod = classes.bindMethod()

    operator fun getValue(thisRef: RecyclerView.ViewHolder, property: KProperty<*>): T {
        return cachedBinding ?: run {
            val binding = bindMethod.invoke(null, thisRef.itemView) as T
            cachedBinding = binding
            binding
        }
    }
}
