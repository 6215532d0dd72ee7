package com.samsung.android.fme.plugin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import lorrirex.MultiTypeParcelCreator;

/**
 * Stand-in for the FME plugin's FmeInfo parcel (the maker's Find My Mobile plugin SDK, not served):
 * what IFmeSupport.getFmeInfo returns. Three strings, then a count and that many key/value string
 * pairs; its creator is the first commit's lorrirex.MultiTypeParcelCreator, kind 23, which reads it.
 */
public class FmeInfo implements Parcelable {
    public String a;
    public String b;
    public String c;
    public HashMap d = new HashMap();

    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(23);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(a);
        parcel.writeString(b);
        parcel.writeString(c);
        parcel.writeInt(d.size());
        for (Object entry : d.entrySet()) {
            parcel.writeString((String) ((Map.Entry) entry).getKey());
            parcel.writeString((String) ((Map.Entry) entry).getValue());
        }
    }
}
