package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.fme.plugin.FmeInfo;

import java.util.HashMap;

/*
 * Kind 23 of the R8 merge host MultiTypeParcelCreator, the creator of the FME plugin's FmeInfo parcel (the parcel
 * FmeSupportProxy.getFmeInfo reads through FmeInfo.CREATOR). The host's whole first-commit text stays out in
 * MultiTypeParcelCreator.host.java (its other kinds build the maker's mobile-service profile and play-services
 * parcels, absent from the tree); these lines are its own, kind 23's cases and the kind selector. Mend: the host's
 * default (WakeLockEvent, a play-services type no file holds) is no case here, so another kind builds nothing.
 */

public final class MultiTypeParcelCreator implements Parcelable.Creator {
    /**
     * Selects which type this creator builds. newArray and createFromParcel both switch on it, so
     * one instance always produces a single type.
     */
    public final int creatorType;

    public MultiTypeParcelCreator(int creatorType) {
        this.creatorType = creatorType;
    }

    @Override
    public final Object[] newArray(int size) {
        // Must map each creatorType to the same class as createFromParcel does. Otherwise the
        // arrays that Parcel fills would not match the objects this creator returns.
        switch (this.creatorType) {
            case 23:
                return new FmeInfo[size];
            default:
                return null;
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.creatorType) {
            case 23: {
                FmeInfo fmeInfo = new FmeInfo();
                // Three strings, then a count and that many key/value string pairs, all read
                // positionally.
                fmeInfo.a = parcel.readString();
                fmeInfo.b = parcel.readString();
                fmeInfo.c = parcel.readString();
                fmeInfo.d = new HashMap();
                // A count of 0 or less leaves the map empty. Repeated keys keep the last value
                // read.
                int count = parcel.readInt();
                int i = 0;
                while (i < count) {
                    String key = parcel.readString();
                    String value = parcel.readString();
                    fmeInfo.d.put(key, value);
                    i++;
                }
                return fmeInfo;
            }
            default:
                return null;
        }
    }
}
