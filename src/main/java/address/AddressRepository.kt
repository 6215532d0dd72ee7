/*
 * Resolves coordinates to addresses, keeping results in memory per language-and-location key and
 * saving them through the DAO with a one-week expiry. On construction it launches a coroutine that
 * reloads unexpired rows into memory and deletes expired ones. fetchAddress uses a per-key state
 * map: no state or UNKNOWN starts a service call, REQUESTING waits for a concurrent call, and any
 * other state returns the cached value. In the PROD server environment each lookup also sends
 * analytics events.
 */
package address

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import app.env.ServerEnvReader
import app.data.AddressCacheDao
import app.entity.AddressCache
import geo.model.Geolocation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.location3.LocationInfo
import app.geo.serialization.FindLocationServiceImpl
import app.log.Logger2.logError
import app.log.Logger2.logInfo
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class AddressRepository(
    private val locationService: FindLocationServiceImpl,
    private val addressCacheDao: AddressCacheDao,
    dispatcher: CoroutineDispatcher,
    private val serverEnv: ServerEnvReader
) {

    private val scope: CoroutineScope = CoroutineScope(dispatcher)
    /**
     * Filled by successful fetches and by the startup reload; every fetchAddress path returns its
     * value for the key.
     */
    private val addressCache = ConcurrentHashMap<AddressKey, LocationInfo>()

    /**
     * A missing entry is treated like UNKNOWN, so a key is fetched again after a failure.
     */
    private val fetchStates = ConcurrentHashMap<AddressKey, FetchState>()

    /**
     * The reload runs asynchronously, so a lookup made before it finishes finds no CACHED state
     * and calls the service even when a stored row exists.
     */
    init {
        scope.launch {
            loadCachedAddresses()
        }
    }

    /**
     * A non-numeric coordinate throws NumberFormatException; like any failure from fetchAddress,
     * it is logged and turned into null.
     */
    suspend fun getAddress(latitude: String, longitude: String, language: String? = null, mapType: MapType = MapType.UNDETERMINED): LocationInfo? {
        return try {
            val geolocation = Geolocation(latitude.toDouble(), longitude.toDouble())
            fetchAddress(geolocation, language, mapType)
        } catch (throwable: Throwable) {
            logError("GetAddress", "getAddress", "Fail - $throwable")
            null
        }
    }

    suspend fun fetchAddress(geolocation: Geolocation, language: String?, mapType: MapType): LocationInfo? {
        // The key uses the language argument, falling back to the device's default language when
        // none is given.
        val key = AddressKey(language ?: Locale.getDefault().isO3Language, geolocation)

        if (serverEnv.readServerEnv() == "PROD") {
            AnalyticsLogger.sendEvent(AnalyticsScreen.GET_ADDRESS, AnalyticsEvent.GET_ADDRESS, mapType.value, mapType.value.toString())
        }

        when (fetchStates[key]) {
            null, FetchState.UNKNOWN -> {
                // Marking the key REQUESTING before the call sends concurrent callers for the same
                // key into the waiting branch.
                fetchStates[key] = FetchState.REQUESTING

                // The service receives the raw language, possibly null, while the key uses the
                // default language.
                locationService.getAddress(geolocation, language, mapType)
                    .onSuccess { locationInfo ->
                        logInfo("GetAddress", "getAddress", "$locationInfo")

                        addressCache[key] = locationInfo
                        fetchStates[key] = FetchState.CACHED

                        // The expiry is now plus 604,800,000 ms (7 × 24 × 3600 × 1000).
                        // loadCachedAddresses drops rows past that time.
                        addressCacheDao.insert(*arrayOf(
                            AddressCache(
                                locationInfo.countryCode,
                                locationInfo.latitude,
                                locationInfo.longitude,
                                locationInfo.address,
                                Calendar.getInstance().timeInMillis.plus(604_800_000)  // 1 week
                            )
                        )
                        )
                    }.onFailure { throwable ->
                        logError("GetAddress", "getAddress", "Fail - $throwable")

                        // Resetting to UNKNOWN lets the next call retry. The method then falls
                        // through to the hit-0 event and returns whatever memory holds for the
                        // key.
                        fetchStates[key] = FetchState.UNKNOWN
                    }
            }

            FetchState.REQUESTING -> {
                // If the other request is still running after the wait, this returns whatever is
                // cached, possibly null.
                awaitRequest(key)
                return addressCache[key]
            }

            else -> {
                // Any state other than null, UNKNOWN or REQUESTING counts as a cache hit.
                if (serverEnv.readServerEnv() == "PROD") {
                    AnalyticsLogger.sendEvent(AnalyticsScreen.GET_ADDRESS, AnalyticsEvent.GET_ADDRESS_CACHE_HIT, 1, "1")
                }
                return addressCache[key]
            }
        }

        // Reached only after a fresh service call, whether it succeeded or failed, so the hit flag
        // is 0.
        if (serverEnv.readServerEnv() == "PROD") {
            AnalyticsLogger.sendEvent(AnalyticsScreen.GET_ADDRESS, AnalyticsEvent.GET_ADDRESS_CACHE_HIT, 0, "0")
        }
        return addressCache[key]
    }

    private suspend fun loadCachedAddresses() {
        // Only the first emission of the DAO flow is taken, giving a one-time snapshot.
        val addressCaches = (addressCacheDao.getAll() as Flow<List<AddressCache>>).first()
        val time = Calendar.getInstance().timeInMillis

        val addressesToBeProcessed = mutableListOf<AddressCache>()
        for (addressCache in addressCaches) {
            // A row whose expire equals the current time counts as expired.
            if (time < addressCache.expire) {
                // A row keeps the country code in its language column, not the language asked
                // for, so it is keyed as a lookup without a language is: on the device's language.
                val key = AddressKey(Locale.getDefault().isO3Language, Geolocation(addressCache.lat, addressCache.lng))
                this.addressCache[key] = LocationInfo(
                    addressCache.language,
                    addressCache.lat,
                    addressCache.lng,
                    addressCache.address, 0L, 16
                )

                this.fetchStates[key] = FetchState.CACHED
            } else {
                addressesToBeProcessed.add(addressCache)
            }
        }

        if (addressesToBeProcessed.isNotEmpty()) {
            // Expired rows are deleted in one batch, and only when at least one exists.
            addressCacheDao.deleteList(addressesToBeProcessed)
        }
    }

    // Polls up to 20 times, 250 ms apart, while another request for the same key is in flight.
    private suspend fun awaitRequest(key: AddressKey) {
        // The total wait is at most 20 × 250 = 5000 ms. It returns early once the state leaves
        // REQUESTING, whether the new state is CACHED or UNKNOWN.
        repeat(20) { _ ->
            if (fetchStates[key] != FetchState.REQUESTING) return
            delay(250)
        }
    }
}
