/*
 * Rebuilds an EmailAddressData from a parcel by reading the active byte, address, label and type
 * in exactly the order EmailAddressData.writeToParcel writes them; newArray makes a typed array of
 * the given size.
 */
package com.samsung.android.sdk.mobileservice.profile;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmailAddressDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Profile.EmailAddressData emailAddressData = new Profile.EmailAddressData();
        // Only a byte of 1 reads as true; 0 and any other value give false.
        emailAddressData.active = parcel.readByte() == 1;
        emailAddressData.emailAddress = parcel.readString();
        emailAddressData.label = parcel.readString();
        emailAddressData.type = parcel.readString();
        return emailAddressData;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Profile.EmailAddressData[i];
    }
}
