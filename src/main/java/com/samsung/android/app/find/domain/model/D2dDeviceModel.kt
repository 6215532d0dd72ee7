/*
 * Derives a device's connection and finding state from its components, treating exactly two
 * components as buds with left at index 0 and right at index 1. Finding-type checks ignore case
 * and are re-evaluated on each read.
 */
package com.samsung.android.app.find.domain.model

data class D2dDeviceModel(
    val deviceId: String,
    val hashId: String,
    val type: DeviceType?,
    val components: List<D2dComponent>,
) {
    /**
     * Declared outside the constructor, so the generated equals and hashCode ignore it.
     */
    var isConnectedChanged: Boolean = false

    private fun checkFindingType(value: String): Boolean {
        return if (isBuds()) {
            components[0].findingType.equals(value, true) || components[1].findingType.equals(
                value,
                true
            )
        } else {
            components[0].findingType.equals(value, true)
        }
    }

    // Buds report a left and a right component
    fun isBuds() = components.size == 2

    fun isConnected(): Boolean = if (isBuds()) {
        components[0].connected || components[1].connected
    } else {
        components[0].connected
    }

    fun isConnectedL(): Boolean = isBuds() && components[0].connected

    fun isConnectedR(): Boolean = isBuds() && components[1].connected

    /**
     * Evaluated at construction, so an empty components list throws; for buds both sides must be
     * connected, e.g. left connected and right not gives false.
     */
    val isFullyConnected: Boolean =
        isConnected() && isConnectedL() == isConnectedR()

    val isScsConnected: Boolean = if (components[0].isScsConnected) {
        true
    } else components.getOrNull(1)?.isScsConnected == true

    val isBleConnected: Boolean = isConnected() && !isScsConnected

    val encryptState: Boolean
        get() = checkFindingType("E2E")

    /**
     * A device in E2E mode also counts as offline-findable.
     */
    val offlineFindState: Boolean
        get() = encryptState || checkFindingType("OFFLINE")

    override fun toString(): String {
        return "deviceId:${deviceId.sec()}, hashId:${hashId.sem()}, type:$type, components:$components"
    }
}
