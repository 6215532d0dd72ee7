/*
 * Pairs a device id with its TagLostMode record, filling in the deviceId and data members of
 * DeviceEntity.
 */
package com.samsung.android.sdk.find.internal.resource.db.entity

import androidx.annotation.Keep

import com.samsung.android.sdk.find.internal.entity.TagLostMode

import entity.DeviceEntity

@Keep
data class LostModeEntity(
    override val deviceId: String,
    override val data: TagLostMode
) : DeviceEntity
