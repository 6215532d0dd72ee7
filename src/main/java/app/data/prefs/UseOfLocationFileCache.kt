package app.data.prefs

/** The file cache of the use-of-location configuration, as CacheStore offers it (UseOfLocationCache carries it out). */
interface UseOfLocationFileCache {
    suspend fun getUseOfLocationCache(): String?

    val isUseOfLocationCacheExpired: Boolean

    suspend fun updateUseOfLocationCache(locationJson: String)
}
