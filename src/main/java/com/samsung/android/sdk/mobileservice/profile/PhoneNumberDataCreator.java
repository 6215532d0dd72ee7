/*
 * Rebuilds a PhoneNumberData from a parcel by reading active, number, label and type in the order
 * PhoneNumberData.writeToParcel writes them; a stored byte of 1 means active.
 */
package com.samsung.android.sdk.mobileservice.profile;

import android.os.Parcel;
import android.os.Parcelable;

public final class PhoneNumberDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Profile.PhoneNumberData phoneNumberData = new Profile.PhoneNumberData();
        phoneNumberData.active = parcel.readByte() == 1;
        phoneNumberData.phoneNumber = parcel.readString();
        phoneNumberData.label = parcel.readString();
        phoneNumberData.type = parcel.readString();
        return phoneNumberData;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Profile.PhoneNumberData[i];
    }
}
