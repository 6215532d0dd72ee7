/*
 * Holds a device and its ordered component list, and combines their states: fully connected means
 * all components are connected, connected means any is. Finding types match by case-insensitive
 * prefix. For buds, indices 0, 1 and 2 are L, R and C. toString masks both ids.
 */
package com.samsung.android.app.find.core.model.device

import com.samsung.android.app.find.core.model.type.DeviceType
import app.util.DeviceIdMasker

data class D2dDeviceModel(
    val deviceId: String,
    val hashId: String,
    val type: DeviceType?,
    val components: List<D2dComponent>
) {
    /**
     * This is computed once, at construction. For an empty list, all() returns true, so
     * isFullyConnected is true.
     */
    val isFullyConnected = components.all { it.connected }
    val isConnected: Boolean
        get() = components.any { it.connected }

    val encryptState: Boolean
        get() = checkFindingType("E2E")

    /**
     * This is also true when any component is E2E, because it ORs in encryptState.
     */
    val offlineFindState: Boolean
        get() = checkFindingType("OFFLINE") || encryptState

    val isScsConnected = components.any { it.isScsConnected }

    /**
     * Computed once at construction from isConnected and isScsConnected.
     */
    val isBleConnected = isConnected && !isScsConnected

    val isBuds: Boolean
        get() = type == DeviceType.BUDS
    val supportsCradle: Boolean
        get() = components.size == 3
    /**
     * For buds, this needs at least one component, and isConnectedR needs two; otherwise indexing
     * throws.
     */
    val isConnectedL: Boolean
        get() = isBuds && components[0].connected
    val isConnectedR: Boolean
        get() = isBuds && components[1].connected

    // 3 components case
    val isConnectedC: Boolean
        get() = isBuds && supportsCradle && components[2].connected

    /**
     * Declared in the body, so this flag is left out of the data class's equals, hashCode and
     * copy.
     */
    var isConnectedChanged = false

    private fun checkFindingType(checkValue: String): Boolean {
        return if (components.isEmpty()) {
            false
        } else {
            var check = false
            for (comp in components) {
                // The match ignores case and checks the prefix only, so "e2e_x" matches "E2E".
                if (comp.findingType.startsWith(prefix = checkValue, ignoreCase = true)) {
                    check = true
                    break
                }
            }
            check
        }
    }

    /**
     * Replaces the data class toString so ids are masked; components are printed as they are.
     */
    override fun toString(): String {
        return "deviceId:${deviceId.run { DeviceIdMasker.mask(this, false) }}, " +
                "hashId:${hashId.run { DeviceIdMasker.mask(this) }}, " +
                "type:$type, " +
                "components:$components"
    }
}
