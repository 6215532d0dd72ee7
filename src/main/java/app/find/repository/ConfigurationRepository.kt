/*
 * Serves a location-use string from a local cache and backs it with a network source.
 * getUseOfLocation returns the cached value when one exists. If that cached value is expired, it
 * also starts a refetch on the IO dispatcher. When the cache is empty, it waits for a network
 * fetch instead. Every successful fetch writes its result back to the cache, while
 * setUseOfLocation goes straight to the network source and leaves the cache alone.
 */
package app.find.repository

import app.data.prefs.CacheStore
import app.find.network.FindPrivacyRepository
import app.log.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfigurationRepository constructor(
    private val networkCommonDataSource: FindPrivacyRepository,
    private val fileDataSource: CacheStore
) {

    suspend fun fetchUseOfLocation(): String? {
        Logger.logDebug(TAG, "fetchUseOfLocation", "")
        val res = networkCommonDataSource.getUseOfLocation()
        // A null network result leaves the previous cache entry in place and is passed on to the
        // caller.
        res?.run {
            fileDataSource.updateUseOfLocationCache(this)
        }
        return res
    }


    suspend fun getUseOfLocation(): String? {
        val res = fileDataSource.getUseOfLocationCache()
        return if (res == null) {
            fetchUseOfLocation()
        } else {
            // Serve the cached value and refresh it in the background once expired
            if (fileDataSource.isUseOfLocationCacheExpired) {
                CoroutineScope(Dispatchers.IO).launch {
                    fetchUseOfLocation()
                }
            }
            res
        }
    }

    suspend fun setUseOfLocation(email: String): Result<Boolean> {
        return networkCommonDataSource.checkResultPassed(email)
    }

    companion object {
        private val TAG: String = "ConfigurationRepository"
    }

}
