package app.places

import app.log.Logger2
import app.geo.serialization.PlacesSearchCallback
import app.util2.HelperUtils
import java.net.URLEncoder
import kotlin.coroutines.suspendCoroutine

class SpcNetworkDataSource(
    private val spcApi: StateHolder
) {

    /**
     * Suspends until the enqueued callback resumes the continuation, so the caller gets the
     * response as a Result.
     */
    suspend fun searchPlaces(
        latitude: String,
        longitude: String,
        limit: Int
    ): Result<PlacesSearchResponse> = suspendCoroutine {
        Logger2.logInfoSafe(TAG, "searchPlaces", "$latitude x $longitude")

        // ll is joined as "latitude,longitude", e.g. "37.5" and "127.0" give "37.5,127.0". The
        // comma is sent unescaped because the parameter is marked encoded.
        val call = spcApi.placesApi.searchPlacesByWeight(
            ll = HelperUtils.concatThreeStrings(latitude, ",", longitude),
            radius = 150,
            sort = "RELEVANCE",
            limit = limit,
            weight = "weightset_samsung_find",
            fields = FIELD_PARAMS
        )
        call.enqueue(
            PlacesSearchCallback(
                cont = it
            )
        )
    }

    suspend fun searchPlacesWithKeyword(
        placeDescription: String,
        latitude: String,
        longitude: String,
        limit: Int
    ): Result<PlacesSearchResponse> = suspendCoroutine {
        Logger2.logInfoSafe(TAG, "searchPlacesWithKeyword", "$placeDescription")

        // The query parameter is declared encoded, so Retrofit sends it as is. It must be
        // percent-encoded here from its UTF-8 bytes.
        val placeDescription2 = URLEncoder.encode(placeDescription, "utf-8")
            .replace("\\+", "%20")

        val call = spcApi.placesApi.searchPlacesByQuery(
            query = placeDescription2,
            ll = HelperUtils.concatThreeStrings(latitude, ",", longitude),
            radius = 100000,
            sort = "RELEVANCE",
            limit = limit,
            fields = FIELD_PARAMS
        )
        call.enqueue(
            PlacesByKeywordCallback(it, 0)
        )
    }

    companion object {
        private const val TAG = "SpcNetworkDataSource"

        private const val FIELD_PARAMS =
            "id,fsq_id,name,distance,location,geocodes"
    }
}
