package com.samsung.android.smarttagsdk.smarttag.base.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a priority connection to a tag is for (written from its callers, SmartTagRequestFunction and
 * SmartTagSwitchMaps): turning its left-behind alert off or on. It travels to the SmartThings tag
 * service by name.
 */
public enum TagPriorityConnectionOptions implements Parcelable {
    LEFT_BEHIND_ALERTS_OFF_FOR_EXTERNAL,
    LEFT_BEHIND_ALERTS_ON_FOR_EXTERNAL;

    public static final Creator<TagPriorityConnectionOptions> CREATOR = new Creator<TagPriorityConnectionOptions>() {
        @Override
        public TagPriorityConnectionOptions createFromParcel(Parcel parcel) {
            return TagPriorityConnectionOptions.valueOf(parcel.readString());
        }

        @Override
        public TagPriorityConnectionOptions[] newArray(int size) {
            return new TagPriorityConnectionOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name());
    }
}
