package com.samsung.android.sdk.find.internal.resource.geolocation

import android.content.Context
import android.location.Geocoder
import com.samsung.android.app.find.core.model.location.LatLng

/**
 * The address of these coordinates (written from its caller, GeolocationResourceProviderImpl's
 * reverse geocoding): the first line the platform geocoder finds, or null when it finds none or
 * fails.
 */
@Suppress("DEPRECATION")
internal fun LatLng.toAddress(context: Context): String? {
    val latitude = lat.toDoubleOrNull() ?: return null
    val longitude = lng.toDoubleOrNull() ?: return null
    return try {
        Geocoder(context).getFromLocation(latitude, longitude, 1)?.firstOrNull()?.getAddressLine(0)
    } catch (e: Exception) {
        null
    }
}
