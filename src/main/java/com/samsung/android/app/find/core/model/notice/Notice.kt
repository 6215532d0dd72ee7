/*
 * Models a notice with titles in several languages and moves it across Android Parcels. The
 * localized title and URL both pick one language tag by the same rule: device tag, then country
 * tag, then "en-US". writeToParcel and Creator.createFromParcel must keep the same field order
 * because the parcel carries no field names. The content list is written as a count followed by
 * each NoticeContent's own fields.
 */
package com.samsung.android.app.find.core.model.notice

import android.os.Parcel
import android.os.Parcelable

data class Notice(
    val id: Int,
    val title: String,
    val timestamp: Long,
    val url: String,
    val content: List<NoticeContent>,
    val unread: Boolean,
    val newNotice: Boolean,
    val country: List<String>,
    val exclude: List<String>
) : Parcelable {

    // Prefers the device locale, then the country locale, else falls back to "en-US".
    private fun getLocalizedLanguage(deviceLocaleTag: String, countryLocaleTag: String): String {
        // If two entries share a language, associateBy keeps the last one.
        val languageWrapper = content.associateBy({ it.language }, { it })
        languageWrapper[deviceLocaleTag]?.let {
            return it.language
        }
        languageWrapper[countryLocaleTag]?.let {
            return it.language
        }
        // This fallback is returned even when no entry has "en-US", so the title falls back to the
        // plain title while the URL still gets "en-US".
        return "en-US"
    }

    fun getLocalizedTitle(tag: String, language: String): String {
        // Example: with content only in "fr-FR" and tags "de-DE" and "en-GB", the chosen tag is
        // "en-US", which has no entry, so the plain title is returned.
        return content.associateBy({ it.language }, { it })[getLocalizedLanguage(
            tag,
            language
        )]?.title ?: title
    }

    fun getLocalizedUrl(tag: String, language: String): String {
        // Every {languageTag} placeholder is replaced, and a URL without one is returned
        // unchanged.
        return url.replace("{languageTag}", getLocalizedLanguage(tag, language))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeLong(timestamp)
        dest.writeString(url)
        // The count tells the reader how many NoticeContent records to read before the two flags.
        dest.writeInt(content.size)
        content.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(if (unread) 1 else 0)
        dest.writeInt(if (newNotice) 1 else 0)
        dest.writeStringList(country)
        dest.writeStringList(exclude)
    }

    class Creator : Parcelable.Creator<Notice> {
        override fun createFromParcel(parcel: Parcel): Notice {
            val id = parcel.readInt()
            val title = parcel.readString()
            val timestamp = parcel.readLong()
            val url = parcel.readString()
            val size = parcel.readInt()
            val noticeContentList = ArrayList<NoticeContent>(size)
            for (i in 0 until size) {
                noticeContentList.add(NoticeContent.CREATOR.createFromParcel(parcel))
            }
            val unread = parcel.readInt() != 0
            val new = parcel.readInt() != 0
            val countryList = parcel.createStringArrayList()
            val excludeList = parcel.createStringArrayList()
            // The !! checks throw a NullPointerException if the parcel held null for the title,
            // the URL or either list.
            return Notice(
                id,
                title!!,
                timestamp,
                url!!,
                noticeContentList,
                unread,
                new,
                countryList!!,
                excludeList!!
            )
        }

        override fun newArray(size: Int): Array<Notice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notice> = Creator()
    }
}
