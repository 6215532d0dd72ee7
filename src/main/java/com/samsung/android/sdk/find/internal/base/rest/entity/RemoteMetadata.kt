/*
 * Holds an item's remote metadata as nullable fields grouped into nested data classes, each
 * defaulting to null so a partial payload still builds. The searching status can sit at the top
 * level or inside itemConfig, and getSearchingStatusBySource picks one based on remoteSource.
 * remoteSource is a var, so it can be set after construction and must be set before that call.
 */
package com.samsung.android.sdk.find.internal.base.rest.entity

import androidx.annotation.Keep
import scan.MetadataSource
import app.util.DeviceIdMasker

@Keep
data class RemoteMetadata(
    val searchingStatus: String? = null,
    val itemConfig: ItemConfig? = null,
    val e2eEncryption: E2eEncryption? = null,
    val agingCounter: AgingCounter? = null,
    val firmware: Firmware? = null,
    val vendor: Vendor? = null,
    val activeMode: ActiveMode? = null,
    val battery: Battery? = null,
    val onboardedBy: OnboardedBy? = null,
    val createTime: Long? = null,
    val updateTime: Long? = null,
    var remoteSource: MetadataSource? = null
) {
    // External sources carry the searching status inside the item config.
    fun getSearchingStatusBySource(): String? {
        // Only External reads from itemConfig. A null remoteSource, or any other source, falls
        // through to the top-level searchingStatus.
        return if (remoteSource == MetadataSource.External) {
            itemConfig?.searchingStatus
        } else {
            searchingStatus
        }
    }

    @Keep
    data class ItemConfig(val searchingStatus: String?) {
        override fun toString(): String = "ItemConfig(searchingStatus=$searchingStatus)"
    }

    @Keep
    data class Firmware(
        val version: String?,
        val updateTime: Long?,
        val specVersion: String?,
        val latestFirmware: LatestFirmware?
    )

    @Keep
    data class LatestFirmware(
        val version: String?,
        val data: LatestFirmwareData?
    )

    @Keep
    data class LatestFirmwareData(val supportedVersion: String?) {
        override fun toString(): String = "LatestFirmwareData(supportedVersion=$supportedVersion)"
    }

    @Keep
    data class AgingCounter(
        val status: String?,
        val updated: Long?
    )

    @Keep
    data class Battery(val level: String?, val updated: Long?)

    @Keep
    data class OnboardedBy(val saGuid: String?) {
        /**
         * saGuid is passed through DeviceIdMasker.mask rather than interpolated directly, so the
         * printed value comes from the masker.
         */
        override fun toString(): String = "OnboardedBy(saGuid='${DeviceIdMasker.mask(saGuid)}')"
    }

    @Keep
    data class Vendor(val mnId: String?, val setupId: String?) {
        override fun toString(): String = "Vendor(mnId=$mnId, setupId=$setupId)"
    }

    @Keep
    data class E2eEncryption(val enabled: Boolean?)

    @Keep
    data class ActiveMode(val mode: Int?)
}
