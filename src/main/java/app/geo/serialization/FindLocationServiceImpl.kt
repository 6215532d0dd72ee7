/*
 * Wraps Android location and geocoding calls as suspend functions that return Result values.
 * currentLocation and lastLocation turn fused-provider Task callbacks into a single resume.
 * fetchLocation hands off to LocationFetcher. getAddress chooses between the injected
 * GeocodeClient and the platform Geocoder. The platform path always runs through
 * getReverseGeocode, which picks the blocking or callback Geocoder API by SDK level and turns any
 * error into null. reverseGeocode and getGoogleAddress both build on it with different locales.
 * The only state is the constructor's Context and client.
 */
package app.geo.serialization

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import app.find.search.GeocodeCompat
import app.location3.LocationInfo
import app.geo.ServiceAreas
import app.geocode.GeocodeClient
import app.util2.HelperUtils
import app.log.Logger2
import app.util.DeviceIdMasker
import geo.model.AdministrativeArea
import geo.model.Geolocation
import address.MapType
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FindLocationServiceImpl(
    val context: Context, private val client: GeocodeClient
) {
    /**
     * Resumes from whichever Task listener fires; a successful Task may still carry a null
     * Location. Cached fixes up to 10 s old are accepted, and duration bounds how long the request
     * may run. The local client shadows the injected GeocodeClient. The token comes from a new
     * source that nothing keeps or cancels, so cancelling the coroutine does not cancel the Task.
     */
    suspend fun currentLocation(context: Context, duration: Long): Result<Location?> =
        suspendCoroutine { continuation ->
            val client = LocationServices.getFusedLocationProviderClient(context)
            client.getCurrentLocation(
                CurrentLocationRequest.Builder()
                    .setMaxUpdateAgeMillis(10000L)
                    .setDurationMillis(duration)
                    .setPriority(Priority.PRIORITY_HIGH_ACCURACY).build(),
                CancellationTokenSource().token
            ).addOnSuccessListener { location ->
                continuation.resume(Result.success(location))
            }.addOnFailureListener { e ->
                continuation.resume(Result.failure(e))
            }.addOnCanceledListener {
                // A cancelled Task is reported as a failed Result holding a java.util.concurrent
                // CancellationException, not by cancelling the coroutine.
                continuation.resume(Result.failure(CancellationException()))
            }
        }

    /**
     * Returns the provider's cached last fix without requesting a new one; success with null means
     * no fix is cached.
     */
    suspend fun lastLocation(context: Context): Result<Location?> =
        suspendCoroutine { continuation ->
            LocationServices.getFusedLocationProviderClient(context).lastLocation
                .addOnSuccessListener { location ->
                    continuation.resume(Result.success(location))
                }.addOnFailureListener { e ->
                    continuation.resume(Result.failure(e))
                }.addOnCanceledListener {
                    continuation.resume(Result.failure(CancellationException()))
                }
        }

    /**
     * A fresh LocationFetcher is built per call, so collected locations are never shared between
     * calls.
     */
    suspend fun fetchLocation(requestCode: Int, timeout: Long): Result<Location?> =
        LocationFetcher(context, requestCode)
            .fetch(timeout)

    suspend fun getAddress(
        geolocation: Geolocation, iso: String?, mapType: MapType
    ): Result<LocationInfo> {
        // The injected client is used only when the point is inside ServiceAreas and either the
        // default locale's ISO-3 language is kor or iso is KOR. For example, a point in the area
        // with language eng and iso KOR uses the client, while iso null with language eng goes to
        // the platform geocoder.
        return if (!ServiceAreas.isInArea(
                geolocation.latitude, geolocation.longitude
            ) || (Locale.getDefault().isO3Language != "kor" && iso != "KOR")
        ) {
            getGoogleAddress(geolocation)
        } else {
            val result = client.getAddress(geolocation, mapType)
            if (result.isSuccess) {
                result
            } else {
                // A failed client lookup falls back to the platform geocoder, so the caller sees a
                // failure only when both lookups fail.
                Logger2.logDebug(TAG, "getAddress", "fallback default geocoder")
                getGoogleAddress(geolocation)
            }
        }
    }

    suspend fun reverseGeocode(
        geolocation: Geolocation
    ): Result<AdministrativeArea> {
        // Locale.US keeps the returned admin-area name independent of the device language; only
        // the first address is used.
        val addresses = getReverseGeocode(geolocation, Locale.US)
        val address = addresses?.firstOrNull()
        return if (address != null) {
            // A missing country code or admin area becomes an empty string rather than a failure.
            val countryCode = address.countryCode.orEmpty()
            val adminArea = address.adminArea.orEmpty()
            Result.success(AdministrativeArea(countryCode, adminArea))
        } else {
            Result.failure(Exception("ReverseGeocode failed"))
        }
    }

    /**
     * Does not throw: an exception from either Geocoder path is logged and returned as null, so
     * callers see null both for an error and for no result.
     */
    suspend fun getReverseGeocode(
        geolocation: Geolocation, locale: Locale
    ): MutableList<Address>? {
        val result = kotlin.runCatching {
            // Below API 33 the deprecated blocking getFromLocation runs on the calling thread and
            // asks for at most two addresses.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                val geocooder = Geocoder(context, locale)
                geocooder.getFromLocation(
                    geolocation.latitude,
                    geolocation.longitude,
                    2
                )
            } else {
                // From API 33 the listener-based lookup is bridged through GeocodeCompat; the
                // coroutine stays suspended until that callback resumes it.
                suspendCoroutine<MutableList<Address>?> { continuation ->
                    GeocodeCompat.getFromLocation(
                        Geocoder(context, locale),
                        geolocation.latitude,
                        geolocation.longitude
                    ) { addresses ->
                        continuation.resume(addresses)
                    }
                }
            }
        }
        result.exceptionOrNull()?.let {
            Logger2.logError(TAG, "getReverseGeocode", it.toString())
        }
        return result.getOrNull()
    }

    /**
     * Uses the device default locale, so the address line follows the user's language, and stamps
     * LocationInfo with the current wall-clock time.
     */
    suspend fun getGoogleAddress(geolocation: Geolocation): Result<LocationInfo> {
        val addresses = getReverseGeocode(geolocation, Locale.getDefault())
        val address = addresses?.firstOrNull()
        return if (address != null) {
            // The address line is masked by DeviceIdMasker before logging, while the coordinates
            // are logged as they are.
            Logger2.logInfo(
                TAG, "getGoogleAddress", "Location : (${geolocation}), Success to find Address - ${
                    DeviceIdMasker.mask(address.getAddressLine(0), false)
                }"
            )
            // Latitude and longitude come from the input geolocation, not the Address, and are
            // stored as strings; countryName may be null.
            Result.success(
                LocationInfo(
                    System.currentTimeMillis(),
                    address.countryCode.orEmpty(),
                    geolocation.latitude.toString(),
                    geolocation.longitude.toString(),
                    address.getAddressLine(0).orEmpty(),
                    address.countryName
                )
            )
        } else {
            // Both a null list from a geocoder error and an empty list end here with the same
            // generic failure.
            Logger2.logError(
                TAG, "getGoogleAddress", "Location : (${geolocation}), Fail to find"
            )
            Result.failure(Exception("Fail to find"))
        }
    }

    /**
     * The weekly precise-location alarm (PreciseLocationAlarm) still has a reason to remind the user:
     * precise (fine) location is not granted.
     */
    fun hasPreciseLocationAlarm(): Boolean =
        context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED

    companion object {
        private const val TAG = "FindLocationServiceImpl"
    }
}
