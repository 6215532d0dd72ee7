package app.geocode

import address.MapType
import app.find.network.DomainUrlLoader
import app.geo.serialization.Document
import app.geo.serialization.FindKakaoAddressRequest
import app.geo.serialization.GeocoderApi
import app.geo.serialization.ResponseAddress
import app.location3.LocationInfo
import geo.model.Geolocation
import helpers.LocationServiceConnector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.Locale

/**
 * The Korean reverse geocoder FindLocationServiceImpl asks: the find server's Kakao geocoder
 * (GeocoderApi, POST /geocoder/kakao/{mainTag}) on the server address the app's setting gives,
 * signed by the connector's location client. The first document's road address (else its lot
 * address) becomes the location's address.
 */
class ServerGeocodeClient(private val connector: LocationServiceConnector) : GeocodeClient {

    private val api: GeocoderApi by lazy {
        val client = OkHttpClient.Builder().addInterceptor(connector.locationClient.httpClientFactory).build()
        Retrofit.Builder()
            .addConverterFactory(DomainUrlLoader.domainLazy.asConverterFactory("application/json".toMediaType()))
            .baseUrl(DomainUrlLoader.loadDomainUrl(connector.context)).client(client)
            .build().create(GeocoderApi::class.java)
    }

    override suspend fun getAddress(geolocation: Geolocation, mapType: MapType): Result<LocationInfo> =
        withContext(Dispatchers.IO) {
            runCatching {
                val context = connector.context
                // A missing version name is sent as an empty string: the request takes a non-null one.
                val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
                val latitude = geolocation.latitude.toString()
                val longitude = geolocation.longitude.toString()
                val request = FindKakaoAddressRequest(Locale.getDefault().isO3Language, versionName, latitude, longitude)
                val response = api.requestGeocode(mapType.value.toString(), mapType.name, request)?.execute()
                    ?: error("geocoder call not created")
                val body: ResponseAddress = response.body() ?: error("geocoder answered ${response.code()}")
                val document = body.documents?.firstOrNull() as Document? ?: error("geocoder found no address")
                val address = document.roadAddress?.addressName?.takeIf { it.isNotEmpty() }
                    ?: document.address?.addressName?.takeIf { it.isNotEmpty() }
                    ?: error("geocoder document has no address")
                LocationInfo(System.currentTimeMillis(), "KR", latitude, longitude, address, Locale("", "KR").displayCountry)
            }
        }
}
