/*
 * Declares two GET calls on the same search path: one by a free-text query, one by a named weight
 * set. Both search around an "lat,lng" point within a radius. Parameters marked encoded = true are
 * sent as given, so callers percent-encode them first.
 */
package app.places

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PlacesApi {

    @GET("v3/places/search")
    fun searchPlacesByQuery(
        @Query(value = "query", encoded = true) query: String,
        @Query(value = "ll", encoded = true) ll: String,
        @Query("radius") radius: Int,
        @Query("sort") sort: String,
        @Query("limit") limit: Int,
        @Query(value = "fields", encoded = true) fields: String
    ): Call<PlacesSearchResponse>

    @GET("v3/places/search")
    fun searchPlacesByWeight(
        @Query(value = "ll", encoded = true) ll: String,
        @Query("radius") radius: Int,
        @Query("sort") sort: String,
        @Query("limit") limit: Int,
        @Query("weight") weight: String,
        @Query(value = "fields", encoded = true) fields: String
    ): Call<PlacesSearchResponse>
}
