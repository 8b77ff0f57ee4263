/*
 * Base for delegates that keep a fragment's view binding; getBinding is null before setBinding and
 * after release.
 */
package base

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.LifecycleObserver
import kotlin.properties.ReadOnlyProperty

/**
 * Holds a fragment's binding once made and lets it go when the fragment's view is destroyed.
 */
abstract class FragmentBindingProperty<T : ViewBinding>(fragment: Fragment) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        // Observed with the fragment as owner; each new view lifecycle gets its own observer, and
        // a null owner is skipped.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            owner?.lifecycle?.addObserver(LifecycleObserver(owner.lifecycle, { binding = null }))
        }
    }

    protected fun getBinding(): T? = binding

    protected fun setBinding(binding: T) {
        this.binding = binding
    }
}
