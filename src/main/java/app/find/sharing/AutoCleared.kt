package app.find.sharing

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The Fragment binding delegate that ViewBindingProperty carries as its kind 20 (constructor taking a
 * Fragment, FragmentLiveDataObserver, ActionHandler kind 12, DestroyObserver): once the fragment is
 * created it watches each view lifecycle owner and drops the value when that view is destroyed.
 * Reading before a value is set, or after the view is gone, throws IllegalStateException.
 */
fun <T : Any> Fragment.autoCleared(fragment: Fragment = this): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {
        private var value: T? = null

        init {
            fragment.lifecycle.addObserver(this)
        }

        override fun onCreate(owner: LifecycleOwner) {
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        value = null
                    }
                })
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            value ?: throw IllegalStateException("")

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            this.value = value
        }
    }
