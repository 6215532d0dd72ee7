/*
 * Wraps a single NetworkDeviceShareData as the serialized field items, and equality and hashing
 * depend only on that wrapped record.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDeviceShareOperateData(
    var items: NetworkDeviceShareData,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkDeviceShareOperateData) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }
}
