/*
 * Rebuilds a MessengerAccountData from a parcel by reading the active byte, account id, account
 * name and token in the order MessengerAccountData.writeToParcel writes them; only a byte of 1
 * makes it active. newArray returns a typed array of the requested size.
 */
package com.samsung.android.sdk.mobileservice.profile;

import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerAccountDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Profile.MessengerAccountData messengerAccountData = new Profile.MessengerAccountData();
        messengerAccountData.active = parcel.readByte() == 1;
        messengerAccountData.accountId = parcel.readString();
        messengerAccountData.accountName = parcel.readString();
        messengerAccountData.token = parcel.readString();
        return messengerAccountData;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Profile.MessengerAccountData[i];
    }
}
