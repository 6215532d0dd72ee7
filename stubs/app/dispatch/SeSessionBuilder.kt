package app.dispatch

/**
 * Stand-in for the session of the maker's mobile-service SDK (not served). Without the SDK the
 * session is never connected and offers no api or service.
 */
class SeSessionBuilder {
    val cache: ServiceCache = ServiceCache()

    fun isConnected(): Boolean = false

    fun hasApi(name: String): Boolean = false

    /** The SDK's per-session service lookup. */
    class ServiceCache {
        fun getService(name: String): Service = Service(name)
    }

    /** One SDK service; none is available without the SDK. */
    class Service(val name: String) {
        fun isAvailable(session: SeSessionBuilder): Boolean = false
    }
}
