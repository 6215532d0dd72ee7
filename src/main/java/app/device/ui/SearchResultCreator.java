/*
 * Parcelable.Creator shared by two types. creatorType decides whether createFromParcel and
 * newArray build PlaceResult or SearchAddress.
 */
package app.device.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.app.find.ui.data.PlaceResult;
import com.samsung.android.app.find.ui.data.SearchAddress;

public final class SearchResultCreator implements Parcelable.Creator {
  // 0 creates PlaceResult, any other value SearchAddress
  public final int creatorType;

  public SearchResultCreator(int creatorType) {
    this.creatorType = creatorType;
  }

  @Override
  // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {
    switch (this.creatorType) {
      case 0:
        // Java evaluates arguments left to right, so this read order must match the order the
        // object was written: a string, two doubles, an int, two strings, then a string list.
        return new PlaceResult(parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.createStringArrayList());
      default:
        // The int before the last string marks whether it is present: 0 yields a null place type
        // and skips reading the string.
        return new SearchAddress(parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readString(), parcel.readInt() == 0 ? null : AccountPlaceType.valueOf(parcel.readString()));
    }
  }

  @Override
  // android.os.Parcelable.Creator
  public final Object[] newArray(int i) {
    switch (this.creatorType) {
      case 0:
        return new PlaceResult[i];
      default:
        return new SearchAddress[i];
    }
  }
}
