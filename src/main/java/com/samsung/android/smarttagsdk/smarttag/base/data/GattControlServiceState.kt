/*
 * Packs one connection event, made of an id, a ConnectionState, an int value and optional text,
 * into an Android Parcel and rebuilds it through CREATOR. Fields are written and read back in the
 * same fixed order, so any change to one side must be matched on the other.
 */
package com.samsung.android.smarttagsdk.smarttag.base.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import smarttag.data.ConnectionState

@Keep
class GattControlServiceState(
    val id: String,
    val eventType: ConnectionState,
    val value: Int,
    val extraValue: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(id)
        // The state is stored by its enum name and rebuilt with valueOf, so a name the enum
        // doesn't have throws instead of reading.
        writeString(eventType.name)
        writeInt(value)
        writeString(extraValue)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GattControlServiceState> = object : Parcelable.Creator<GattControlServiceState> {
            // A null id comes back as an empty string, while extraValue keeps its null.
            override fun createFromParcel(parcel: Parcel): GattControlServiceState =
                GattControlServiceState(
                    id = parcel.readString() ?: "",
                    eventType = ConnectionState.valueOf(parcel.readString()!!),
                    value = parcel.readInt(),
                    extraValue = parcel.readString()
                )

            override fun newArray(size: Int): Array<GattControlServiceState?> = arrayOfNulls(size)
        }
        const val TAG_VALUE_ALARM_1 = 1
        const val TAG_VALUE_ALARM_0 = 0
        const val TAG_VALUE_AUDIO_VOLUME_0 = 0
        const val TAG_VALUE_AUDIO_VOLUME_1 = 1
        const val TAG_VALUE_AUDIO_VOLUME_2 = 2
        const val TAG_VALUE_BUTTON_1 = 1
        const val TAG_VALUE_BUTTON_2 = 2
        const val TAG_VALUE_BUTTON_3 = 3
        const val TAG_VALUE_BUTTON_4 = 4
    }
}
