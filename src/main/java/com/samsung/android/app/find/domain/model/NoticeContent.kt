/*
 * Pairs a language with a title for Notice and flattens it into a Parcel, language first and then
 * title.
 */
package com.samsung.android.app.find.domain.model

import android.os.Parcel
import android.os.Parcelable

data class NoticeContent(
    val language: String,
    val title: String
): Parcelable {

    /**
     * createFromParcel reads the two strings back in this same order, so swapping these writes
     * would swap the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(language)
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoticeContent> {
        override fun createFromParcel(parcel: Parcel): NoticeContent {
            return NoticeContent(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NoticeContent?> {
            return arrayOfNulls(size)
        }
    }

}
