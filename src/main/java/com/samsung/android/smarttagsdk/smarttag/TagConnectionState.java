package com.samsung.android.smarttagsdk.smarttag;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The SmartThings tag service's answer to a connect request (written from its callers: the SDK's
 * connect call reads it from the reply by name, ConnectionStateSwitchMap lists its values).
 */
public enum TagConnectionState implements Parcelable {
    SUCCESS,
    FAIL,
    NOT_AVAILABLE,
    CONNECTING,
    FAIL_PRIORITY_CONNECTION_CHANNEL_RESERVED,
    FAIL_CONNECTION_CHANNEL_SHOULD_BE_RESERVED_FOR_OWNER;

    public static final Creator<TagConnectionState> CREATOR = new Creator<TagConnectionState>() {
        @Override
        public TagConnectionState createFromParcel(Parcel parcel) {
            return TagConnectionState.valueOf(parcel.readString());
        }

        @Override
        public TagConnectionState[] newArray(int size) {
            return new TagConnectionState[size];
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
