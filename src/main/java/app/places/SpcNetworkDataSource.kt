/*
 * Turns the place-search calls into suspend functions. Each one builds a Retrofit call through
 * spcApi.placesApi, enqueues it and suspends until placesCallback resumes the coroutine with a
 * Result. Errors arrive as Result.failure rather than thrown exceptions, carrying either the HTTP
 * status code or the transport error's message.
 */
package app.places

import app.log.Logger2
import app.util2.HelperUtils
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpcNetworkDataSource(
    private val spcApi: StateHolder
) {

    suspend fun searchPlaces(
        latitude: String,
        longitude: String,
        limit: Int
    ): Result<PlacesSearchResponse> = suspendCoroutine {
        Logger2.logInfoSafe(TAG, "searchPlaces", "$latitude x $longitude")

        // ll is built as latitude, comma, longitude, for example "37.5,127.0"; this search uses a
        // fixed radius of 150, while the keyword search uses 100000.
        val call = spcApi.placesApi.searchPlacesByWeight(
            ll = HelperUtils.concatThreeStrings(latitude, ",", longitude),
            radius = 150,
            sort = "RELEVANCE",
            limit = limit,
            weight = "weightset_samsung_find",
            fields = FIELD_PARAMS
        )
        call.enqueue(placesCallback(it, "searchPlaces"))
    }

    suspend fun searchPlacesWithKeyword(
        placeDescription: String,
        latitude: String,
        longitude: String,
        limit: Int
    ): Result<PlacesSearchResponse> = suspendCoroutine {
        Logger2.logInfoSafe(TAG, "searchPlacesWithKeyword", "$placeDescription")

        // URLEncoder writes spaces as "+", so they are swapped for "%20"; because query is
        // declared encoded, Retrofit sends "coffee shop" exactly as "coffee%20shop".
        val placeDescription2 = URLEncoder.encode(placeDescription, "utf-8")
            .replace("+", "%20")

        val call = spcApi.placesApi.searchPlacesByQuery(
            query = placeDescription2,
            ll = HelperUtils.concatThreeStrings(latitude, ",", longitude),
            radius = 100000,
            sort = "RELEVANCE",
            limit = limit,
            fields = FIELD_PARAMS
        )
        call.enqueue(placesCallback(it, "searchPlacesWithKeyword"))
    }

    /**
     * Resumes the search with the response body on HTTP 200 (an empty result list is logged but still
     * a success), else with a failure carrying the status code or the transport error's message.
     * The first commit's Java PlacesSearchCallback/PlacesByKeywordCallback did the same.
     */
    private fun placesCallback(cont: Continuation<Result<PlacesSearchResponse>>, function: String) =
        object : Callback<PlacesSearchResponse> {
            override fun onResponse(call: Call<PlacesSearchResponse>, response: Response<PlacesSearchResponse>) {
                Logger2.logInfo(TAG, function, response.toString())
                // A 200 response whose body is null also fails, and its message is then "200".
                val body = if (response.code() == 200) response.body() else null
                if (body == null) {
                    cont.resume(Result.failure(Exception(response.code().toString())))
                    return
                }
                Logger2.logInfoSafe(TAG, function, "onResponse = $body")
                if (body.results.isEmpty()) {
                    Logger2.logError(TAG, function, "onResponse = no result")
                }
                cont.resume(Result.success(body))
            }

            override fun onFailure(call: Call<PlacesSearchResponse>, t: Throwable) {
                Logger2.logError(TAG, function, t.toString())
                // t.message can be null, in which case the failure's exception has a null message.
                cont.resume(Result.failure(Exception(t.message)))
            }
        }

    companion object {
        private const val TAG = "SpcNetworkDataSource"

        /**
         * Sent with encoded = true, so the commas in this list go out unescaped.
         */
        private const val FIELD_PARAMS =
            "id,fsq_id,name,distance,location,geocodes"
    }
}
