/*
 * Completes a cancellable continuation with a location or an error through
 * DelegatingAdapter.deliverLocation. It checks location permission first, then whether the GPS
 * provider is on. It then reuses DelegatingAdapter.lastLocation if that is younger than
 * maxAgeMillis. Otherwise it hands the continuation, timeout and age limit to
 * RecentVersionCoroutine on the IO dispatcher.
 */
package address

import app.adapter.DelegatingAdapter
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.location3.VersionCheckError
import app.log.Logger2.logDebug
import app.log.Logger2.logError

/**
 * As a function of the continuation, an instance can be passed directly as the block of
 * suspendCancellableCoroutine.
 */
class LocationFetcher constructor(private val locationCache: DelegatingAdapter, private val context: Context, private val maxAgeMillis: Long, private val timeoutMillis: Long) : (CancellableContinuation<Any?>) -> Unit {

    override fun invoke(cont: CancellableContinuation<Any?>) {
        when {
            // The check fails only when both fine and coarse permission are denied; either grant
            // is enough.
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED -> {
                logError("GetCurrentLocation", "invoke", "Permission denied.")
                DelegatingAdapter.deliverLocation(cont, null, VersionCheckError("Permission denied."))
                return
            }
            // Only the GPS provider is checked; another enabled provider does not pass this test.
            !(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER) -> {
                logError("GetCurrentLocation", "invoke", "GPS is disabled.")
                DelegatingAdapter.deliverLocation(cont, null, VersionCheckError("GPS is disabled."))
                return
            }
            else -> {
                logDebug("GetCurrentLocation", "invoke", ">> HIT <<")
                // With maxAgeMillis 60000, a fix taken 30000 ms ago is delivered at once. A fix
                // 90000 ms old, or no fix at all, leads to a fresh request.
                if (DelegatingAdapter.lastLocation != null && System.currentTimeMillis() - (DelegatingAdapter.lastLocation?.time ?: 0L) < maxAgeMillis) {
                    DelegatingAdapter.deliverLocation(cont, DelegatingAdapter.lastLocation, null)
                    return
                }
                // A new scope is created per call, unrelated to the caller's. The launched
                // coroutine must complete cont.
                CoroutineScope(Dispatchers.IO).launch { RecentVersionCoroutine(locationCache, context, timeoutMillis, maxAgeMillis, cont).invokeSuspend() }
            }
        }
    }
}
