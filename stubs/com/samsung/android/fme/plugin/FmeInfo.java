package com.samsung.android.fme.plugin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the FME plugin's FmeInfo parcel (the maker's Find My Mobile plugin SDK, not served):
 * what IFmeSupport.getFmeInfo returns. Three strings, then a count and that many key/value string
 * pairs, as lorrirex.MultiTypeParcelCreator (case 23) reads it.
 */
public class FmeInfo implements Parcelable {
    public String a;
    public String b;
    public String c;
    public HashMap d = new HashMap();

    public static final Creator<FmeInfo> CREATOR = new Creator<FmeInfo>() {
        @Override
        public FmeInfo createFromParcel(Parcel parcel) {
            FmeInfo fmeInfo = new FmeInfo();
            fmeInfo.a = parcel.readString();
            fmeInfo.b = parcel.readString();
            fmeInfo.c = parcel.readString();
            int count = parcel.readInt();
            for (int i = 0; i < count; i++) {
                String key = parcel.readString();
                fmeInfo.d.put(key, parcel.readString());
            }
            return fmeInfo;
        }

        @Override
        public FmeInfo[] newArray(int size) {
            return new FmeInfo[size];
        }
    };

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
