package opensession

import android.util.Log

/**
 * Stand-in for the logger of the maker's mobile-service (OpenSession) SDK, which is not served.
 */
object OpenSessionLogger {
    @JvmStatic
    fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
        Log.e("OpenSession", throwable.toString())
    }
}
