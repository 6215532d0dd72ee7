package history

import outcome.Result

/**
 * The Find SDK's location-history resource: fetches one page of a device's reported locations.
 */
interface HistoryProviderContract {
    suspend fun fetchLocations(
        byTagDevice: Boolean?,
        maxResults: Int?,
        minTimestampEpochSecond: Long?,
        maxTimestampEpochSecond: Long?,
        msgConnId: String?,
        namespace: String?,
        pageToken: String?
    ): Result<GeolocationHistory>
}
