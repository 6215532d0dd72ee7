/*
 * Pairs a device id with its TagFeature record, filling in the deviceId and data members of
 * DeviceEntity.
 */
package com.samsung.android.sdk.find.internal.resource.db.entity

import androidx.annotation.Keep

import com.samsung.android.sdk.find.internal.entity.TagFeature

import entity.DeviceEntity

@Keep
data class FeatureEntity(
    override val deviceId: String,
    override val data: TagFeature
) : DeviceEntity
