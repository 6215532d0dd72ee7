/*
 * Carries a shared link's time window, period and viewer counts as plain data, with no checks
 * between fields.
 */
package com.samsung.android.sdk.find.internal.base.rest.entity

import androidx.annotation.Keep
import app.util.DeviceIdMasker

@Keep
data class RemoteLinkShare(
    val link: String?,
    val startTime: Long,
    val endTime: Long,
    val period: Long,
    val maxUserCount: Int,
    val viewedUserCount: Int
) {
    /**
     * Only link goes through DeviceIdMasker.mask; the five numbers print unchanged.
     */
    override fun toString(): String {
        return "RemoteLinkShare(link=${DeviceIdMasker.mask(link)}, startTime=$startTime, endTime=$endTime, period=$period, maxUserCount=$maxUserCount, viewedUserCount=$viewedUserCount)"
    }
}
