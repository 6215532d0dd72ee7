/*
 * Collects fused-provider location updates for a limited window and returns the newest one
 * gathered. The callback runs on the main looper and appends to a list under a lock. Meanwhile
 * fetch polls that list every 50 ms from its coroutine until something arrives or the time runs
 * out, then removes the updates.
 */
package app.geo.serialization

import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class LocationFetcher(context: Context, private val requestCode: Int) {

    /**
     * Guards completedList, which the main-thread callback writes and the fetching coroutine
     * reads.
     */
    private val lock = ReentrantLock()
    private val completedList = mutableListOf<Location>()
    private val cancelledList = mutableListOf<Location>()

    private val locationClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * One callback instance is needed so that removeLocationUpdates can unregister exactly what
     * requestLocationUpdates registered.
     */
    private val locationCallback = object : LocationCallback() {

        override fun onLocationResult(result: LocationResult) {
            lock.withLock {
                completedList.addAll(result.locations)
            }
        }
    }

    // Waits at most timeoutMillis for a location update, then stops the updates.
    suspend fun fetch(timeoutMillis: Long): Result<Location?> =
        runCatching {
            val start: () -> Unit = {
                locationClient.requestLocationUpdates(
                    LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, timeoutMillis).build(),
                    locationCallback,
                    Looper.getMainLooper()
                )
            }
            val stop: () -> Unit = {
                locationClient.removeLocationUpdates(locationCallback)
            }
            start()
            // Exceptions inside become a failed Result, except coroutine cancellation, which
            // onFailure rethrows so cancelling the caller still propagates.
            try {
                // Returns as soon as one location has arrived, or null when the window ends.
                kotlinx.coroutines.withTimeoutOrNull(timeoutMillis) {
                    // Polls every 50 ms instead of suspending on the callback, holding the lock
                    // only for each emptiness check.
                    while (lock.withLock { completedList.isEmpty() }) kotlinx.coroutines.delay(50)
                }
                // Reached both after a timeout and after an arrival; an empty list gives a
                // successful null, otherwise the latest appended location.
                lock.withLock { completedList.lastOrNull() }
            } finally {
                // Runs in finally so updates are removed after success, timeout or cancellation
                // alike.
                stop()
            }
        }.onFailure { if (it is kotlinx.coroutines.CancellationException) throw it }
}
