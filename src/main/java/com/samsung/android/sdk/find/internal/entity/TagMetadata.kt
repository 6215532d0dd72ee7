/*
 * Holds a tag's reported state as immutable values: a required searching status plus defaulted
 * fields for encryption, aging counter, firmware, vendor, active mode, battery, onboarding and
 * creation time. Firmware nests LatestFirmware, which nests LatestFirmwareData, so comparing two
 * TagMetadata walks down through each nested equals in turn. In every class, equals and hashCode
 * use the same fields in the same order, so equal objects always get equal hashes. Two derived
 * flags read activeMode and searchingStatus, and toString passes onboardedBy through mask().
 */
package com.samsung.android.sdk.find.internal.entity

import androidx.annotation.Keep
import app.util.mask

@Keep
data class TagMetadata(
    val searchingStatus: String,
    val e2eEncryption: Boolean = false,
    val agingCounter: AgingCounter? = null,
    val firmware: Firmware? = null,
    val vendor: Vendor? = null,
    val activeMode: Int? = null,
    val battery: Battery? = null,
    val onboardedBy: String? = null,
    val createdTime: Long = 0L,
) {
    @Keep
    data class AgingCounter(
        val status: String,
        val updated: Long,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AgingCounter) {
                return false
            }

            if (status != other.status) {
                return false
            }
            if (updated != other.updated) {
                return false
            }

            return true
        }

        /**
         * Combines both fields as 31 times the status hash plus the updated hash, e.g. status "a"
         * (hash 97) and updated 5 give 31 * 97 + 5 = 3012.
         */
        override fun hashCode(): Int =
            31 * status.hashCode() + updated.hashCode()

        override fun toString(): String =
            "AgingCounter(status=$status, updated=$updated)"
    }

    /**
     * specVersion may be null but latestFirmware is required, so every Firmware carries a
     * LatestFirmware whose own data may still be null.
     */
    @Keep
    data class Firmware(
        val version: String,
        val updateTime: Long,
        val specVersion: String?,
        val latestFirmware: LatestFirmware,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Firmware) {
                return false
            }

            if (version != other.version) {
                return false
            }
            if (updateTime != other.updateTime) {
                return false
            }
            if (specVersion != other.specVersion) {
                return false
            }
            // Delegates to LatestFirmware.equals, which compares its version and then its
            // LatestFirmwareData.
            if (latestFirmware != other.latestFirmware) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = version.hashCode()
            result = 31 * result + updateTime.hashCode()
            // A null specVersion adds 0 at this step instead of calling hashCode on null.
            result = 31 * result + (specVersion?.hashCode() ?: 0)
            result = 31 * result + latestFirmware.hashCode()
            return result
        }

        override fun toString(): String =
            "Firmware(version=$version, updateTime=$updateTime, specVersion=$specVersion, latestFirmware=$latestFirmware)"
    }

    @Keep
    data class LatestFirmware(
        val version: String,
        val data: LatestFirmwareData?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is LatestFirmware) {
                return false
            }

            if (version != other.version) {
                return false
            }
            if (data != other.data) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // Version hash times 31 plus the hash of data, or 0 when data is null.
            return 31 * version.hashCode() + (data?.hashCode() ?: 0)
        }

        override fun toString(): String =
            "LatestFirmware(version=$version, data=$data)"
    }

    /**
     * With its single nullable field, two instances whose supportedVersion is null are equal and
     * both hash to 0.
     */
    @Keep
    data class LatestFirmwareData(
        val supportedVersion: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is LatestFirmwareData) {
                return false
            }

            if (supportedVersion != other.supportedVersion) {
                return false
            }

            return true
        }

        override fun hashCode(): Int =
            supportedVersion?.hashCode() ?: 0

        override fun toString(): String =
            "LatestFirmwareData(supportedVersion=$supportedVersion)"

    }

    @Keep
    data class Vendor(
        val mnId: String,
        val setupId: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Vendor) {
                return false
            }

            if (mnId != other.mnId) {
                return false
            }
            if (setupId != other.setupId) {
                return false
            }

            return true
        }

        override fun hashCode(): Int =
            31 * mnId.hashCode() + setupId.hashCode()

        override fun toString(): String =
            "Vendor(mnId=$mnId, setupId=$setupId)"
    }

    /**
     * level is a plain String; the companion constants name values to compare against, but the
     * constructor accepts any string.
     */
    @Keep
    data class Battery(
        val level: String,
        val updated: Long,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Battery) {
                return false
            }

            if (level != other.level) {
                return false
            }
            if (updated != other.updated) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = level.hashCode()
            result = 31 * result + updated.hashCode()
            return result
        }

        override fun toString(): String =
            "Battery(level=$level, updated=$updated)"

        companion object {
            const val LEVEL_FULL: String = "FULL"
            const val LEVEL_MEDIUM: String = "MEDIUM"
            const val LEVEL_LOW: String = "LOW"
            const val LEVEL_VERY_LOW: String = "VERY_LOW"
        }
    }

    /**
     * True only when activeMode is exactly 1; null or any other value gives false.
     */
    val isPowerSavingMode: Boolean
        get() = activeMode == 1

    /**
     * Exact, case-sensitive match, so any other status or different casing reads as not searching.
     */
    val isSearching: Boolean
        get() = searchingStatus == "searching"

    /**
     * Compares all nine constructor fields, nested records through their own equals, and returns
     * false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TagMetadata) {
            return false
        }

        if (searchingStatus != other.searchingStatus) {
            return false
        }
        if (e2eEncryption != other.e2eEncryption) {
            return false
        }
        if (agingCounter != other.agingCounter) {
            return false
        }
        if (firmware != other.firmware) {
            return false
        }
        if (vendor != other.vendor) {
            return false
        }
        if (activeMode != other.activeMode) {
            return false
        }
        if (battery != other.battery) {
            return false
        }
        if (onboardedBy != other.onboardedBy) {
            return false
        }
        if (createdTime != other.createdTime) {
            return false
        }

        return true
    }

    /**
     * Folds the same nine fields in the same order as equals, each null nested value adding 0; Int
     * multiplication wraps on overflow without error.
     */
    override fun hashCode(): Int {
        var result = searchingStatus.hashCode()
        // booleans hash as 1 / 0
        result = 31 * result + (if (e2eEncryption) 1 else 0)
        result = 31 * result + (agingCounter?.hashCode() ?: 0)
        result = 31 * result + (firmware?.hashCode() ?: 0)
        result = 31 * result + (vendor?.hashCode() ?: 0)
        result = 31 * result + (activeMode?.hashCode() ?: 0)
        result = 31 * result + (battery?.hashCode() ?: 0)
        result = 31 * result + (onboardedBy?.hashCode() ?: 0)
        // Long.hashCode folds the high and low 32 bits together, so the default createdTime of 0L
        // adds 0.
        result = 31 * result + createdTime.hashCode()
        return result
    }

    /**
     * Nested records print through their own toString, while onboardedBy is passed through mask()
     * instead of printed directly.
     */
    override fun toString(): String {
        return "TagMetadata(searchingStatus='$searchingStatus', e2eeEnabled=$e2eEncryption, agingCounter=$agingCounter, firmware=$firmware, vendor=$vendor, activeMode=$activeMode, battery=$battery, onboardedBy=${onboardedBy.mask()})"
    }
}
