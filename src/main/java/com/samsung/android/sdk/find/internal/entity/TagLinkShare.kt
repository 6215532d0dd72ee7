/*
 * Carries a shared tag link with its start and end times, period and user limits, and replaces the
 * generated toString while keeping the data-class equality and copy.
 */
package com.samsung.android.sdk.find.internal.entity

import androidx.annotation.Keep
import app.util.DeviceIdMasker

@Keep
data class TagLinkShare(
    val link: String,
    val startTime: Long,
    val endTime: Long,
    val period: Long,
    val maxUsers: Int,
    val viewedUsers: Int
) {
    // The share link is masked in the log output
    override fun toString(): String =
        "TagLinkShare(link=${DeviceIdMasker.mask(link)}, startTime=$startTime, endTime=$endTime, " +
            "period=$period, maxUsers=$maxUsers, viewedUsers=$viewedUsers)"

    /**
     * Declared empty, so it adds no members but can be referenced as TagLinkShare.Companion.
     */
    companion object
}
