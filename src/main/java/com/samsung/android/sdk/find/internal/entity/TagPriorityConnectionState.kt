/*
 * Carries a tag's priority-connection flags together with target, device and tag MAC identifiers,
 * with JSON keys fixed by Gson's @SerializedName. equals and hashCode cover all seven fields in
 * one order, and toString passes the device ID and MAC through mask().
 */
package com.samsung.android.sdk.find.internal.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.util.mask

@Keep
data class TagPriorityConnectionState(
    @SerializedName("targetId")
    val targetId: String = "",

    @SerializedName("targetIdSf")
    val targetIdSf: String = "",

    @SerializedName("deviceId")
    val deviceId: String = "",

    @SerializedName("tagMacAddress")
    val tagMacAddress: String = "",

    @SerializedName("lba")
    val lba: Boolean,

    @SerializedName("lbaSf")
    val lbaSf: Boolean,

    @SerializedName("cameraShutter")
    val cameraShutter: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TagPriorityConnectionState) {
            return false
        }

        if (targetId != other.targetId) {
            return false
        }
        if (targetIdSf != other.targetIdSf) {
            return false
        }
        if (deviceId != other.deviceId) {
            return false
        }
        if (tagMacAddress != other.tagMacAddress) {
            return false
        }
        if (lba != other.lba) {
            return false
        }
        if (lbaSf != other.lbaSf) {
            return false
        }
        if (cameraShutter != other.cameraShutter) {
            return false
        }

        return true
    }

    /**
     * Because cameraShutter is folded last, flipping only that flag changes the hash by exactly 1,
     * e.g. from h to h + 1.
     */
    override fun hashCode(): Int {
        var result = targetId.hashCode()
        result = 31 * result + targetIdSf.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + tagMacAddress.hashCode()
        // booleans hash as 1 / 0
        result = 31 * result + (if (lba) 1 else 0)
        result = 31 * result + (if (lbaSf) 1 else 0)
        result = 31 * result + (if (cameraShutter) 1 else 0)
        return result
    }

    /**
     * deviceId and tagMacAddress go through mask() here, while the target identifiers print as
     * stored.
     */
    override fun toString(): String {
        return "TagPriorityConnectionState[targetId:($targetId), targetIdSf:($targetIdSf), deviceId:(${deviceId.mask()}), tagMacAddress:(${tagMacAddress.mask()}), lba:$lba, cameraShutter:$cameraShutter]"
    }
}
