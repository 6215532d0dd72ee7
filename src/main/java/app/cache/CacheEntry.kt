package app.cache

/**
 * One entry of the Find SDK's resource caches (written from its callers): the value and how long,
 * in milliseconds from [savedTime], it stays fresh.
 */
data class CacheEntry<T>(val device: T, val timeout: Long, val savedTime: Long = System.currentTimeMillis()) {
    val isExpired: Boolean
        get() = System.currentTimeMillis() - savedTime > timeout
}
