// Stand-in for the Binding helper library's androidx.lifecycle.BindingLifecycleObserver (in no served artifact).
package androidx.lifecycle;

public abstract class BindingLifecycleObserver implements DefaultLifecycleObserver {
}
