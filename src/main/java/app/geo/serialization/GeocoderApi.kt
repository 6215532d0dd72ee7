package app.geo.serialization

interface GeocoderApi {
    /**
     * Requests carry this header value on every call.
     */
    @Ie.k_2("x-sec-tab-name:NONE")
    @Ie.o_2("/geocoder/kakao/{mainTag}")
    fun requestGeocode(
        @Ie.s_2("mainTag") category: String, @Ie.t_2("subTag") tag: String,
        @Ie.a body: FindKakaoAddressRequest?
    ): Ge.e_2<ResponseAddress?>?
}
