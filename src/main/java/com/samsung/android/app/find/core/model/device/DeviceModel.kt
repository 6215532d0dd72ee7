/*
 * Holds the identity and model details of one device as an immutable value, with every field
 * defaulted so an instance can be built empty. Equality, hashing and the text form are written out
 * by hand over the eleven constructor properties and leave the mutable regDate out of all three.
 */
package com.samsung.android.app.find.core.model.device

import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.DeviceSubType
import com.samsung.android.app.find.core.model.type.DeviceType

data class DeviceModel(
    val ownerType: DeviceOwnerType = DeviceOwnerType.ME,
    val userId: String = "",
    val deviceId: String = "",
    val saDeviceId: String = "",
    val hashId: String = "",
    val modelId: String = "",
    val modelCode: String = "",
    val modelName: String = "",
    val brandName: String = "",
    val deviceType: DeviceType = DeviceType.PHONE,
    val subType: DeviceSubType? = null
) {
    /**
     * This is mutable and declared outside the constructor, so it never affects equals, hashCode
     * or toString, and two models that differ only here compare equal.
     */
    var regDate = ""
    /**
     * Compares the eleven constructor properties one at a time and returns false at the first
     * mismatch; a null subType on both sides counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceModel) return false

        if (ownerType != other.ownerType) return false
        if (userId != other.userId) return false
        if (deviceId != other.deviceId) return false
        if (saDeviceId != other.saDeviceId) return false
        if (hashId != other.hashId) return false
        if (modelId != other.modelId) return false
        if (modelCode != other.modelCode) return false
        if (modelName != other.modelName) return false
        if (brandName != other.brandName) return false
        if (deviceType != other.deviceType) return false
        if (subType != other.subType) return false

        return true
    }

    /**
     * Folds the same properties as equals, in the same order, with the factor 31, so equal models
     * hash alike; a null subType adds 0.
     */
    override fun hashCode(): Int {
        var result = ownerType.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + saDeviceId.hashCode()
        result = 31 * result + hashId.hashCode()
        result = 31 * result + modelId.hashCode()
        result = 31 * result + modelCode.hashCode()
        result = 31 * result + modelName.hashCode()
        result = 31 * result + brandName.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + (subType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeviceModel(ownerType=$ownerType, userId=$userId, deviceId=$deviceId, saDeviceId=$saDeviceId, hashId=$hashId, modelId=$modelId, modelCode=$modelCode, modelName=$modelName, brandName=$brandName, deviceType=$deviceType, subType=$subType)"
    }
}
