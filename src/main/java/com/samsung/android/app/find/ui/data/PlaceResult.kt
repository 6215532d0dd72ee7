package com.samsung.android.app.find.ui.data

import android.os.Parcel
import android.os.Parcelable
import app.device.ui.SearchResultCreator

/**
 * The place that place search returns to its caller ("place_data"): its name, coordinates and
 * radius, its address, and the Wi-Fi network (name and access points) tied to it, if any.
 * Written to a parcel in the order SearchResultCreator reads it back.
 */
data class PlaceResult(
    @JvmField val name: String?,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val radius: Int,
    @JvmField val address: String?,
    @JvmField val ssid: String?,
    @JvmField val bssids: List<String>?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(radius)
        dest.writeString(address)
        dest.writeString(ssid)
        dest.writeStringList(bssids)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceResult> = SearchResultCreator(0) as Parcelable.Creator<PlaceResult>
    }
}
