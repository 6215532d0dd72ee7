/*
 * Pairs a language tag with a title in that language and parcels the two strings in that order.
 */
package com.samsung.android.app.find.core.model.notice

import android.os.Parcel
import android.os.Parcelable

data class NoticeContent(
    val language: String,
    val title: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Notice writes these records inline after its count, so both sides rely on this
        // two-string layout.
        dest.writeString(language)
        dest.writeString(title)
    }

    class Creator : Parcelable.Creator<NoticeContent> {
        override fun createFromParcel(parcel: Parcel): NoticeContent {
            val language = parcel.readString()
            val title = parcel.readString()
            // Reads follow the write order, and a null for either string throws at its !! check.
            return NoticeContent(language!!, title!!)
        }

        override fun newArray(size: Int): Array<NoticeContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoticeContent> = Creator()
    }
}
