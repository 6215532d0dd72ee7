package observers

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The Find SDK's change notice of a resource (written from its caller, StDeviceResourceProvider):
 * each post tells every observer registered now, through [notify] unless the post names its own
 * call.
 */
class NotifyOnceTask(private val notify: (ResourceObserver) -> Unit) {
    fun interface ResourceObserver {
        fun onResourceChanged()
    }

    val observers = CopyOnWriteArrayList<ResourceObserver>()

    fun post(call: (ResourceObserver) -> Unit = notify) {
        observers.forEach(call)
    }
}
