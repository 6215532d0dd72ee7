@file:JvmName("ItemUiModelKt")

package com.samsung.android.app.find.domain.model.ui

import com.samsung.android.app.find.domain.model.ItemModel
import com.samsung.android.app.find.domain.model.ItemObservableData

/**
 * Builds the UI model from this item plus the caller's observable data. Device type and OS come
 * from findDevice, custom order and update time from manageItemModel, so both must be set. The
 * icon becomes thumbnailUrl.
 */
fun ItemModel.toUiModel(observableData: ItemObservableData) = ItemUiModel(
    deviceId = deviceId,
    name = name,
    isMine = isMine,
    deviceType = findDevice.deviceType,
    thumbnailUrl = icon,
    deviceOSType = findDevice.deviceOSType,
    batteryLevel = batteryLevel,
    batteryUpdateTime =  batteryUpdated,
    isRechargeable = rechargeable,
    isPowerSavingEnabled = powerSavingMode,
    ringState = ring,
    isSmartLEDEnabled = led,
    hasFeature = hasFeature,
    connected = connected,
    isNotifyWhenFind = notifyMeWhenFound,
    e2eEncryption = e2eEncryption,
    favorite = favorite,
    order = order,
    shared = shared,
    observableData = observableData,
    createdTime = createdTime,
    orderCustom = manageItemModel.userOrder,
    updatedTime = manageItemModel.updatedTime,
)
