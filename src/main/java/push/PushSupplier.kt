package push

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The Find SDK's publisher of a resource's cache (written from its caller,
 * GeolocationResourceProviderImpl): each publish hands on the cache as it is then, which [flow]
 * gives its collectors.
 */
class PushSupplier<T>(private val context: Context) {
    private val published = MutableStateFlow<T?>(null)

    val flow: StateFlow<T?> get() = published

    fun publish(value: () -> T) {
        published.value = value()
    }

    /** Stops listening for location pushes (none reach the SDK in this app). */
    fun removeObserver() = Unit
}
