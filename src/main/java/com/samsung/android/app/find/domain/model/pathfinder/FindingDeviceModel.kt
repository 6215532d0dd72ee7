/*
 * Models a device being searched for, built by one of four factories: a tag from a FindDevice, an
 * anonymous tag known only by its service data, a device from its UI model, or a person's phone.
 * Derived values such as the guide flags, address, location id, scan id and ring feature all read
 * from the optional fmmFindDevice and fall back to defaults when it is null. uwbToken and
 * bluetoothDevice are the only mutable constructor fields, so they can be filled in after
 * creation.
 */
package com.samsung.android.app.find.domain.model.pathfinder

import android.bluetooth.BluetoothDevice
import app.finddevice.model.DeviceFeature
import app.finddevice.model.FindDevice
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.domain.model.ui.DeviceUiModel

data class FindingDeviceModel(
    val deviceId: String,
    val name: String,
    val iconUrl: String?,
    val isTracker: Boolean,
    var uwbToken: String?,
    var bluetoothDevice: BluetoothDevice?,
    val deviceType: DeviceType?,
    val tagFindDevice: FindDevice?,
    val thisDeviceType: DeviceType = DeviceType.PHONE,
    val fmmFindDevice: FmmFindDeviceModel? = null
) {

    /**
     * Computed once at construction, unlike the getters below, so later changes to fmmFindDevice's
     * fields are not reflected. True only for buds with neither side connected; a null
     * d2dDeviceModel counts as both sides disconnected, so such buds still need the guide.
     */
    val isSearchGuideRequiredForBuds: Boolean = fmmFindDevice?.let {
        if (it.deviceType == DeviceType.BUDS) {
            val isLeft = it.d2dDeviceModel?.isConnectedL ?: false
            val isRight = it.d2dDeviceModel?.isConnectedR ?: false
            !isLeft && !isRight
        } else false
    } ?: false

    /**
     * Also fixed at construction: true for a wearable whose owner is anyone but ME, false when
     * fmmFindDevice is null.
     */
    val isShowSharedWearableGuide: Boolean = fmmFindDevice?.run{
        deviceType.isWearableDevice() && ownerType != DeviceOwnerType.ME
    } ?: false

    /**
     * Empty string when there is no FMM model, no detail model or no address.
     */
    val publicAddress get() = fmmFindDevice?.detailModel?.btAddress ?: ""

    /**
     * Joins both coordinates of the first location, each cut to its first 8 characters.
     * With no location or no coordinates it falls back to "00".
     */
    val locationId get() = fmmFindDevice?.locationModels?.getOrNull(0)?.let { locationModel ->
        locationModel.latLng?.let { latLng ->
            latLng.lat.take(8) + latLng.lng.take(8)
        }
    } ?: "00"

    /**
     * Uses the hash id when one is present, otherwise the plain deviceId.
     */
    val scanDid get() = fmmFindDevice?.hashId ?: deviceId

    /**
     * Checks the flags in priority order ring, vibrate, led and takes the first set. With no flag
     * set, or no detail model, it defaults to Ring.
     */
    fun getRingFeature() = fmmFindDevice?.detailModel?.run {
        when {
            ring -> DeviceFeature.Ring
            vibrate -> DeviceFeature.Vibrate
            led -> DeviceFeature.Led
            else -> DeviceFeature.Ring
        }
    } ?: DeviceFeature.Ring

    companion object {
        /**
         * An empty activated icon stays empty. Otherwise the svg content type is appended as a
         * query, e.g. "a/b" becomes "a/b?contentType=svg".
         */
        fun createTagFindingDevice(findDevice: FindDevice): FindingDeviceModel {
            return findDevice.run {
                FindingDeviceModel(
                    deviceId = id,
                    name = name,
                    iconUrl = icon.activated.run { if (isEmpty()) "" else "$this?contentType=svg" },
                    isTracker = true,
                    uwbToken = null,
                    bluetoothDevice = null,
                    deviceType = null,
                    tagFindDevice = findDevice
                )
            }
        }

        /**
         * The raw service data becomes the device id, so scanDid and data-class equality rest on
         * it. With no FMM model, every derived value takes its default.
         */
        fun createAnonymousTagFindingDevice(serviceData: String): FindingDeviceModel {
            return FindingDeviceModel(
                deviceId = serviceData,
                name = "unknownTag",
                iconUrl = null,
                isTracker = true,
                uwbToken = null,
                bluetoothDevice = null,
                deviceType = null,
                tagFindDevice = null
            )
        }

        /**
         * uwbToken starts as an empty string here rather than null as in the other factories. unit
         * is kept only on the FMM model, as findingUnit.
         */
        fun createFmmFindingDevice(findDevice: DeviceUiModel, unit: Int) = FindingDeviceModel(
            deviceId = findDevice.deviceId,
            name = findDevice.deviceModel.modelName,
            iconUrl = findDevice.pkiModel?.path,
            isTracker = false,
            uwbToken = "",
            bluetoothDevice = null,
            deviceType = findDevice.deviceModel.deviceType,
            tagFindDevice = null,
            fmmFindDevice = FmmFindDeviceModel(
                deviceId = findDevice.deviceId,
                userId = findDevice.userId,
                displayName = findDevice.deviceModel.modelName,
                ownerType = findDevice.deviceModel.ownerType
            ).apply {
                detailModel = findDevice.detailModel
                d2dDeviceModel = findDevice.d2dDeviceModel
                // toMutableList builds new lists, so adding to or removing from these lists leaves
                // the UI model's lists untouched.
                locationModels = findDevice.locationModels.toMutableList()
                shareModels = findDevice.shareModels.toMutableList()
                hashId = findDevice.deviceModel.hashId
                deviceType = findDevice.deviceModel.deviceType
                deviceSubType = findDevice.deviceModel.subType
                imagePath = findDevice.pkiModel?.path
                findingUnit = unit
            }
        )

        /**
         * Always describes a phone owned by OTHER and marked forPeople. The image URI serves as
         * both iconUrl and imagePath.
         */
        fun createPeopleFindingDevice(
            deviceId: String,
            displayName: String,
            userId: String,
            imageUri: String?
        ):  FindingDeviceModel {
            val type = DeviceType.PHONE
            return FindingDeviceModel(
                deviceId = deviceId,
                name = displayName,
                iconUrl = imageUri,
                isTracker = false,
                uwbToken = null,
                bluetoothDevice = null,
                deviceType = type,
                tagFindDevice = null,
                fmmFindDevice = FmmFindDeviceModel(
                    deviceId = deviceId,
                    userId = userId,
                    displayName = displayName,
                    ownerType = DeviceOwnerType.OTHER,
                    forPeople = true
                ).apply{
                    imagePath = imageUri
                }
            )
        }
    }
}
