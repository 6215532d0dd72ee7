package servicelog

import android.util.Log

/**
 * Stand-in for the log of the maker's mobile-service SDK (tag "SeMobileService"), which is not
 * served. BuddyContactFinder's capability check, copied from that SDK, logs through it; this
 * writes to the Android log.
 */
object ServiceLog {
    private const val TAG = "SeMobileService"

    @JvmStatic
    fun logException(e: Throwable) {
        Log.e(TAG, e.toString(), e)
    }

    @JvmStatic
    fun logError(tag: String, msg: String) {
        Log.e(TAG, "[$tag] $msg")
    }

    @JvmStatic
    fun logInfo(tag: String, msg: String) {
        Log.i(TAG, "[$tag] $msg")
    }
}
