package com.samsung.android.app.find.ui.data

import android.os.Parcel
import android.os.Parcelable
import app.device.ui.AccountPlaceType
import app.device.ui.SearchResultCreator

/**
 * An address that place search offers or that a screen hands to place search ("lba_address"):
 * the address text, its coordinates, and for a place saved in the account its name and kind.
 * Written to a parcel in the order SearchResultCreator reads it back.
 */
data class SearchAddress @JvmOverloads constructor(
    @JvmField val address: String?,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val placeName: String? = null,
    @JvmField val locationType: AccountPlaceType? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(placeName)
        if (locationType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(locationType.name)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SearchAddress> = SearchResultCreator(1) as Parcelable.Creator<SearchAddress>
    }
}
