/*
 * Rebuilds a PlaceData from a parcel by reading its fourteen values in the same order
 * PlaceData.writeToParcel writes them, so any change to one side must be copied to the other.
 */
package com.samsung.android.sdk.mobileservice.profile;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaceDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Profile.PlaceData placeData = new Profile.PlaceData();
        placeData.active = parcel.readByte() == 1;
        placeData.placeId = parcel.readString();
        placeData.name = parcel.readString();
        // type and radius are two ints in a row, so swapping them on either side would not be
        // detected.
        placeData.type = parcel.readInt();
        placeData.radius = parcel.readInt();
        placeData.address = parcel.readString();
        placeData.category = parcel.readString();
        // The coordinates come back as primitive doubles and are boxed into the Double fields.
        placeData.latitude = parcel.readDouble();
        placeData.longitude = parcel.readDouble();
        placeData.label = parcel.readString();
        placeData.description = parcel.readString();
        placeData.icon = parcel.readString();
        placeData.extra = parcel.readString();
        // The timestamp is the last value read, matching the final writeLong.
        placeData.timestamp = parcel.readLong();
        return placeData;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Profile.PlaceData[i];
    }
}
