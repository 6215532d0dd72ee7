/*
 * Describes a notice with per-language titles and passes it between Android components as a
 * Parcelable, writing and reading its fields in one fixed order. The localized title and URL both
 * pick their language through the same fallback chain.
 */
package com.samsung.android.app.find.domain.model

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

    /**
     * Returns tag if some content has that language, else lang if present, else "en-US"; e.g.
     * languages [ko-KR, en-US] with tag fr-FR and lang ko-KR give ko-KR.
     */
    private fun getLocalizedLanguage(tag: String, lang: String): String {
        val map = content.associateBy { it.language }
        return map[tag]?.let { return@let it.language } ?:
                map[lang]?.let { return@let it.language } ?: "en-US"
    }
    /**
     * When the chosen language has no content entry, as with an en-US fallback that no content
     * uses, the notice's own title is returned.
     */
    fun getLocalizedTitle(tag: String, language: String): String {
        val map = content.associateBy { it.language }
        return map[getLocalizedLanguage(tag, language)]?.title ?: this.title
    }
    /**
     * Fills each {languageTag} placeholder in url with the chosen language, and a url without one
     * comes back unchanged.
     */
    fun getLocalizedUrl(tag: String, language: String) = url.replace("{languageTag}", getLocalizedLanguage(tag, language))

    companion object CREATOR : Parcelable.Creator<Notice> {
        override fun createFromParcel(parcel: Parcel): Notice {
            return Notice(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                mutableListOf<NoticeContent>().apply {
                    // Reads the count that writeToParcel writes first, then that many
                    // NoticeContent entries.
                    repeat(parcel.readInt()) {
                        add(NoticeContent.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<Notice?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel exactly, and booleans go out as 1 or 0
     * ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeLong(timestamp)
        dest.writeString(url)
        dest.writeInt(content.size)
        content.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(if (unread) 1 else 0)
        dest.writeInt(if (newNotice) 1 else 0)
        dest.writeStringList(country)
        dest.writeStringList(exclude)
    }
}
