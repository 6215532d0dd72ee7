/*
 * Models a device record from a REST response, with nested types for icons, BLE metadata,
 * components and capabilities. isTag decides whether the device counts as a tag from its OCF type
 * and a tag-status capability on any component. The toString overrides shorten or mask what gets
 * printed.
 */
package com.samsung.android.sdk.find.internal.base.rest.entity

import androidx.annotation.Keep
import app.util.mask

@Keep
data class RemoteDevice(
    val deviceId: String,
    val label: String? = null,
    val icons: Icons? = null,
    val bleD2D: BleD2D? = null,
    val ocfDeviceType: String? = null,
    val components: List<Component>? = null
) {
    /**
     * Both conditions must hold. For example, type "x.com.st.d.tag" with null or empty components
     * gives false, while one component holding capability id "tag.tagStatus" gives true.
     */
    fun isTag(): Boolean {
        return ocfDeviceType == "x.com.st.d.tag" && !components.isNullOrEmpty() &&
            components.any {
                it.hasTagStatusCapability()
            }
    }

    /**
     * Masks deviceId and prints only bleD2D's metadata, leaving out ocfDeviceType and components.
     */
    override fun toString(): String {
        return "RemoteDevice(deviceId='${deviceId.mask()}', label=$label, icons=$icons, metadata=${bleD2D?.metadata})"
    }

    @Keep
    data class Icons(
        val activatedIcon: String?,
        val inactivatedIcon: String?,
        val lastUpdateDate: String?
    ) {
        override fun toString(): String {
            // Shows at most the first 20 characters of activatedIcon and omits the other two
            // fields.
            return "Icons(activatedIcon=${activatedIcon?.take(20)})"
        }
    }

    @Keep
    data class BleD2D(
        val metadata: RemoteMetadata?
    )

    @Keep
    data class Component(
        val id: String? = null,
        val capabilities: List<Capability>? = null
    ) {
        fun hasTagStatusCapability(): Boolean {
            // Null or empty capabilities yield false, and a capability whose id is null never
            // matches.
            return !capabilities.isNullOrEmpty() && capabilities.any {
                it.id == "tag.tagStatus"
            }
        }
    }

    @Keep
    data class Capability(
        val id: String? = null,
        val version: Int? = null
    )
}
