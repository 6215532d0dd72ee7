/*
 * Rebuilds a WebAddressData from a parcel: an active byte, where only 1 means true, then the url,
 * matching WebAddressData.writeToParcel; newArray returns a typed array.
 */
package com.samsung.android.sdk.mobileservice.profile;

import android.os.Parcel;
import android.os.Parcelable;

public final class WebAddressDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Profile.WebAddressData webAddressData = new Profile.WebAddressData();
        webAddressData.active = parcel.readByte() == 1;
        webAddressData.url = parcel.readString();
        return webAddressData;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Profile.WebAddressData[i];
    }
}
