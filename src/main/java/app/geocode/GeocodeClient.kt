package app.geocode

import address.MapType
import app.location3.LocationInfo
import geo.model.Geolocation

/**
 * The Korean (Kakao) reverse geocoder that FindLocationServiceImpl asks inside the Korean service
 * area: it turns a geolocation into an address for the given map type, or a failed Result, after
 * which the caller falls back to the platform geocoder.
 */
interface GeocodeClient {
    suspend fun getAddress(geolocation: Geolocation, mapType: MapType): Result<LocationInfo>
}
