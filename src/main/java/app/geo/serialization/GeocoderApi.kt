/*
 * Declares a Retrofit POST that sends an address request to a geocoder path chosen by category,
 * with a subTag query.
 */
package app.geo.serialization

interface GeocoderApi {
    @retrofit2.http.Headers("x-sec-tab-name:NONE")
    @retrofit2.http.POST("/geocoder/kakao/{mainTag}")
    fun requestGeocode(
        @retrofit2.http.Path("mainTag") category: String, @retrofit2.http.Query("subTag") tag: String,
        @retrofit2.http.Body body: FindKakaoAddressRequest?
    ): retrofit2.Call<ResponseAddress?>?
}
