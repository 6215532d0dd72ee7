@file:JvmName("ItemUiModelKt")

package com.samsung.android.app.find.domain.model.ui

import com.samsung.android.app.find.domain.model.ItemModel
import com.samsung.android.app.find.domain.model.ItemObservableData

/**
 * Builds the UI model from this item plus the caller's observable data. Location comes from
 * findDevice, custom order and update time from manageItemModel, so both must be set. The
 * icon becomes imagePath.
 */
fun ItemModel.toUiModel(observableData: ItemObservableData) = ItemUiModel(
    deviceId = deviceId,
    name = name,
    isMine = isMine,
    userId = userId,
    imagePath = icon,
    location = findDevice.latestLocation,
    batteryLevel = batteryLevel,
    batteryUpdated =  batteryUpdated,
    rechargeable = rechargeable,
    powerSavingMode = powerSavingMode,
    ring = ring,
    led = led,
    hasFeature = hasFeature,
    connected = connected,
    notifyMeWhenFound = notifyMeWhenFound,
    e2eEncryption = e2eEncryption,
    favorite = favorite,
    order = order,
    shared = shared,
    observableData = observableData,
    createdTime = getCreatedTime(),
    userOrder = manageItemModel.userOrder,
    orderUpdateTime = manageItemModel.updatedTime,
)
