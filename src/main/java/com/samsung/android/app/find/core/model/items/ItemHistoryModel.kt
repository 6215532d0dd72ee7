/*
 * Holds one aggregated record for a device on a date: a time window, a count, several coordinate
 * pairs kept as strings, an address with a country code field, and status flags. Equality and
 * hashing are written out by hand over all nineteen constructor properties, so two records match
 * only if every field matches. toString prints just a subset of fields and runs the device id,
 * coordinates and address through DeviceIdMasker.
 */
package com.samsung.android.app.find.core.model.items

import app.util.DeviceIdMasker

/**
 * id defaults to 0 when not given, and that 0 is compared like any other value by equals and
 * hashCode.
 */
data class ItemHistoryModel (val id: Int = 0, val deviceId: String, val date: Long,
                             val start: Long, val end: Long, val count: Int,
                             val sumLatitude: String, val sumLongitude: String,
                             val latitude: String, val longitude: String,
                             val baseLatitude: String, val baseLongitude: String,
                             val lastLatitude: String, val lastLongitude: String,
                             val dirty: Boolean, val cc: String, val address: String,
                             val addressFailed: Boolean, val hasConnectedInfo: Boolean) {
    /**
     * Checks identity first, then type, then each field in turn, returning false at the first
     * mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemHistoryModel) return false

        if (id != other.id) return false
        if (deviceId != other.deviceId) return false
        if (date != other.date) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (count != other.count) return false
        // Coordinates are compared as text, so "37.5" and "37.50" count as different even though
        // they are the same number.
        if (sumLatitude != other.sumLatitude) return false
        if (sumLongitude != other.sumLongitude) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (baseLatitude != other.baseLatitude) return false
        if (baseLongitude != other.baseLongitude) return false
        if (lastLatitude != other.lastLatitude) return false
        if (lastLongitude != other.lastLongitude) return false
        if (dirty != other.dirty) return false
        if (cc != other.cc) return false
        if (address != other.address) return false
        if (addressFailed != other.addressFailed) return false
        if (hasConnectedInfo != other.hasConnectedInfo) return false
        return true
    }

    /**
     * Folds each field into the running result as result = 31 * result + fieldHash, in the same
     * field order as equals, so equal records always hash alike; for example, with id 0 the first
     * step gives 0 and the second gives deviceId.hashCode().
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + count.hashCode()
        result = 31 * result + sumLatitude.hashCode()
        result = 31 * result + sumLongitude.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + baseLatitude.hashCode()
        result = 31 * result + baseLongitude.hashCode()
        result = 31 * result + lastLatitude.hashCode()
        result = 31 * result + lastLongitude.hashCode()
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so each flag still
        // shifts the result.
        result = 31 * result + dirty.hashCode()
        result = 31 * result + cc.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + addressFailed.hashCode()
        result = 31 * result + hasConnectedInfo.hashCode()
        return result
    }

    /**
     * Leaves out id, count, the sum, base and last coordinates, dirty, cc and addressFailed, so
     * two unequal records can print the same text.
     */
    override fun toString(): String {
        return "ItemHistoryModel( deviceId:${DeviceIdMasker.mask(deviceId, false)}, latitude='${DeviceIdMasker.maskCoordinate(latitude)}'," +
                " longitude='${DeviceIdMasker.maskCoordinate(longitude)}', date=$date, start=$start, end:$end" +
                " address=${DeviceIdMasker.mask(address, false)}, hasConnectedInfo=${hasConnectedInfo})"
    }
}
