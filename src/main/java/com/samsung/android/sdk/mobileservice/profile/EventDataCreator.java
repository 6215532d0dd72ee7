/*
 * Reads an EventData in the order EventData.writeToParcel writes it: active byte, date, label,
 * type, then extra only when Profile.version is 4 or more.
 */
package com.samsung.android.sdk.mobileservice.profile;

import android.os.Parcel;
import android.os.Parcelable;

public final class EventDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Profile.EventData eventData = new Profile.EventData();
        eventData.active = parcel.readByte() == 1;
        eventData.date = parcel.readString();
        eventData.label = parcel.readString();
        eventData.type = parcel.readString();
        // Reader and writer must see the same Profile.version; if only one side includes extra,
        // every later read in the parcel shifts by one string.
        if (Profile.version >= 4) {
            eventData.extra = parcel.readString();
        }
        return eventData;
    }

    @Override
    public final Object[] newArray(int i) {
        return new Profile.EventData[i];
    }
}
