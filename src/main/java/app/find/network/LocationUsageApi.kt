/*
 * Retrofit declaration that fetches the default location-usage list as raw JSON in a Result.
 */
package app.find.network

import retrofit2.http.GET

interface LocationUsageApi {

    @GET("/use-of-location/list/default")
    suspend fun getLocationUsageList(): Result<kotlinx.serialization.json.JsonElement>

}
