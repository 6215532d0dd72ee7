/*
 * Wraps an untyped delegate object, which is either supplied directly or built as a
 * GestureDetector, and offers helpers around it: reading a system setting when the delegate is a
 * Context, and suspending for a current location under an overall timeout. The companion's
 * deliverLocation completes a pending Geolocation continuation with either coordinates or an
 * error.
 */
package app.adapter

import android.content.Context
import android.location.Location
import android.os.Handler
import android.provider.Settings
import android.view.GestureDetector
import geo.model.Geolocation
import app.location3.LocationException
import app.location3.VersionCheckError
import app.log.Logger2
import app.util.DeviceIdMasker
import address.GetCurrentLocationTimeout
import address.LocationFetcher
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeoutException

class DelegatingAdapter(@JvmField var delegate: Any?) {
    constructor(context: Context, listener: GestureDetector.OnGestureListener) : this(GestureDetector(context, listener, null as Handler?))
    constructor() : this(null as Any?)

    /**
     * Casts delegate to Context, so it fails when delegate is null or holds anything else, such as
     * the GestureDetector from the secondary constructor.
     */
    fun isErrorLogAgreed(): Boolean {
        // A missing setting reads as 0, so only a stored value of exactly 1 returns true.
        return Settings.System.getInt((delegate as Context).getContentResolver(), "samsung_errorlog_agree", 0) == 1
    }

    suspend fun fetchCurrentLocation(
        context: Context,
        timeoutMillis: Long = 30000L,
        requestTimeoutMillis: Long = 30000L
    ): Result<Any?> {
        return withTimeoutOrNull(timeoutMillis) {
            runCatching {
                // runCatching turns an exception resumed into this continuation into
                // Result.failure instead of letting it propagate to the caller.
                suspendCancellableCoroutine<Any?>(LocationFetcher(this@DelegatingAdapter, context, requestTimeoutMillis, timeoutMillis))
            }
        } ?: run {
            // On the null timeout result, GetCurrentLocationTimeout is invoked before a
            // TimeoutException failure is returned, so the caller never receives null.
            GetCurrentLocationTimeout(timeoutMillis).invoke()
            Result.failure(TimeoutException("getCurrentLocation timed out after $timeoutMillis ms"))
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: DelegatingAdapter? = null

        @JvmField
        var lastLocation: Location? = null

        @JvmStatic
        fun deliverLocation(request: CancellableContinuation<in Geolocation>, location: Location?, e: LocationException?) {
            // A non-null location takes priority even when e is also set.
            if (location != null) {
                Logger2.logDebug(
                    "GetCurrentLocation",
                    "resumePendingContinuation",
                    arrayOf(
                        "Success to get current location, ",
                        DeviceIdMasker.mask(location.getLatitude().toString()),
                        ", ",
                        DeviceIdMasker.mask(location.getLongitude().toString())
                    ).joinToString("")
                )
                request.resumeWith(Result.success(Geolocation(location.getLatitude(), location.getLongitude())))
                return
            }
            Logger2.logDebug("GetCurrentLocation", "resumePendingContinuation", "Fail to get currentLocation, " + e)
            // When both location and e are null, a VersionCheckError("Unknown") is used, so the
            // continuation is still resumed.
            request.resumeWith(Result.failure(e ?: VersionCheckError("Unknown")))
        }

    }
}
