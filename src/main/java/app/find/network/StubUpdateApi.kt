/*
 * Retrofit declaration for the store's stub update check. It is a GET to stub/stubUpdateCheck.as,
 * and every device and app detail is sent as a query parameter.
 */
package app.find.network

import com.samsung.android.app.find.core.network.model.GalaxyStoreResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface StubUpdateApi {

    /**
     * As a suspend function, it returns the parsed body directly. The nullable Int parameters are
     * left out of the query when they are null.
     */
    @GET("stub/stubUpdateCheck.as")
    suspend fun checkForUpdate(
        @Query("appId") appId: String,
        @Query("callerId") callerId: String,
        @Query("versionCode") versionCode: Int?,
        @Query("deviceId") deviceId: String,
        @Query("mcc") mcc: String,
        @Query("mnc") mnc: String,
        @Query("csc") csc: String,
        @Query("cc") cc: String,
        @Query("sdkVer") sdkVer: Int?,
        @Query("systemId") systemId: String,
        @Query("abiType") abiType: String,
        @Query("extuk") extuk: String,
        @Query("pd") pd: Int?,
        @Query("oneUiVersion") oneUiVersion: Int?,
        @Query("updateType") updateType: String,
    ): GalaxyStoreResponse
}
