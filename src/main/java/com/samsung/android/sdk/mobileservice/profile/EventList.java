/*
 * Reads a count and then a typed list of EventData from a parcel, in the order Profile writes
 * them; the count is stored as read and never compared with the list size.
 */
package com.samsung.android.sdk.mobileservice.profile;

import android.os.Parcel;

import java.util.ArrayList;

public final class EventList {
    public final int count;
    public final ArrayList items;

    public EventList(Parcel parcel) {
        this.count = parcel.readInt();
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
        parcel.readTypedList(arrayList, Profile.EventData.CREATOR);
    }
}
