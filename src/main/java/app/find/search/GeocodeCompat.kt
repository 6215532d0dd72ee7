package app.find.search

import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Reverse geocoding through the listener form of [Geocoder.getFromLocation] (Android 13 and later),
 * asking for as many results as the blocking form the callers use below 13. An error answers null.
 */
object GeocodeCompat {
    private const val MAX_RESULTS = 2

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getFromLocation(
        geocoder: Geocoder,
        latitude: Double,
        longitude: Double,
        onResult: (MutableList<Address>?) -> Unit,
    ) {
        geocoder.getFromLocation(latitude, longitude, MAX_RESULTS, object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) = onResult(addresses)
            override fun onError(errorMessage: String?) = onResult(null)
        })
    }
}
