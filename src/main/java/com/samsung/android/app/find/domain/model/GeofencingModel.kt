/*
 * Holds one geofence setting between two users and makes it a Parcelable so it can be passed
 * through a Parcel. The secondary constructor reads fields in exactly the order writeToParcel
 * writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.samsung.android.app.find.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * A model built without a placeId gets a fresh random UUID, so two such models with otherwise
 * equal fields are not equal.
 */
data class GeofencingModel(
    val placeId: String = UUID.randomUUID().toString(),
    val callType: CallType,
    val notiType: NotificationType,
    val fromUserId: String,
    val toUserId: String,
    val placeName: String,
    val lat: Double,
    val lng: Double,
    val radius: Int,
    val cycle: NotificationCycle = NotificationCycle.ALWAYS,
    val requestTime: String = "",
    val lastDirection: String = "",
    val paused: Boolean = false,
    val time: String = "",
    val notificationBlocking: Boolean = false
) : Parcelable {
    /**
     * Enums are restored by name with valueOf, which throws IllegalArgumentException for an
     * unknown name, and each !! throws if a null string was read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        CallType.valueOf(parcel.readString()!!),
        NotificationType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        NotificationCycle.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    /**
     * Write order must match the constructor's read order, and booleans go out as 1 or 0 because
     * they are read back as readInt() != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeId)
        parcel.writeString(callType.name)
        parcel.writeString(notiType.name)
        parcel.writeString(fromUserId)
        parcel.writeString(toUserId)
        parcel.writeString(placeName)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeInt(radius)
        parcel.writeString(cycle.name)
        parcel.writeString(requestTime)
        parcel.writeString(lastDirection)
        parcel.writeInt(if (paused) 1 else 0)
        parcel.writeString(time)
        parcel.writeInt(if (notificationBlocking) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeofencingModel> {
        override fun createFromParcel(parcel: Parcel): GeofencingModel {
            return GeofencingModel(parcel)
        }

        /**
         * Returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<GeofencingModel?> {
            return arrayOfNulls(size)
        }
    }
}
