package adapters

/**
 * Hands an app callback to an SDK listener that takes a Runnable (FindApplication wraps its
 * PKI-account callback for the SCSP account listener with it; [kind] 14 is that use).
 */
class CallbackAdapter(val callback: () -> Unit, val kind: Int) : Runnable {
    override fun run() {
        callback()
    }
}
