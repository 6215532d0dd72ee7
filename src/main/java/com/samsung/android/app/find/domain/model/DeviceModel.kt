/*
 * Describes a device's identity and owner; every constructor field defaults to an empty string,
 * ME, PHONE or null.
 */
package com.samsung.android.app.find.domain.model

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
        val subType: DeviceSubType? = null,
) {
    /**
     * Declared outside the constructor, so it stays mutable and is excluded from equals, hashCode,
     * copy and the toString below.
     */
    var regDate: String = ""

    override fun toString(): String {
        return "DeviceModel(ownerType=$ownerType, userId=$userId, deviceId=$deviceId, saDeviceId=$saDeviceId, hashId=$hashId, modelId=$modelId, " +
                "modelCode=$modelCode, modelName=$modelName, brandName=$brandName, deviceType=$deviceType, subType=$subType)"
    }
}
