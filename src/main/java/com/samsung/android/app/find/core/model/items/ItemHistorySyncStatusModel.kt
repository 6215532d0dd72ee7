/*
 * Holds the sync state of one device's history for a date: the last sync time plus flags for
 * completed, checking, syncing, encrypted data and whether history exists. equals and hashCode are
 * hand-written over all nine constructor properties, with id included, so two rows that differ
 * only in id are not equal. toString masks the device id and prints every other field except id.
 */
package com.samsung.android.app.find.core.model.items

import app.util.DeviceIdMasker

data class ItemHistorySyncStatusModel(val id: Int = 0, val deviceId: String, val date: Long,
                                      val lastSyncTime: Long, val completed: Boolean,
                                      val checking: Boolean, val syncing: Boolean,
                                      val hasEncrypted: Boolean, val hasHistory: Boolean) {
    /**
     * Returns true for the same instance, false for another type, and otherwise true only if every
     * field matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemHistorySyncStatusModel) return false

        if (id != other.id) return false
        if (deviceId != other.deviceId) return false
        if (date != other.date) return false
        if (lastSyncTime != other.lastSyncTime) return false
        if (completed != other.completed) return false
        if (checking != other.checking) return false
        if (syncing != other.syncing) return false
        if (hasEncrypted != other.hasEncrypted) return false
        if (hasHistory != other.hasHistory) return false

        return true
    }

    /**
     * Combines the field hashes with multiplier 31 in the same order equals checks them, which
     * keeps equal objects hashing alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + lastSyncTime.hashCode()
        result = 31 * result + completed.hashCode()
        result = 31 * result + checking.hashCode()
        result = 31 * result + syncing.hashCode()
        result = 31 * result + hasEncrypted.hashCode()
        result = 31 * result + hasHistory.hashCode()
        return result
    }

    /**
     * Only deviceId is masked here; the flags and timestamps are printed as plain values.
     */
    override fun toString(): String {
        return "SyncStatus(deviceId=${DeviceIdMasker.mask(deviceId, false)}, date=$date, lastSyncTime:$lastSyncTime, " +
                "completed=$completed,checking=$checking, syncing=$syncing, hasEncrypted=$hasEncrypted, hasHistory=$hasHistory})"
    }


}
