/*
 * Lists a model's name, feature map and tag type, each allowed to be null.
 */
package com.samsung.android.sdk.find.internal.base.rest.entity

import androidx.annotation.Keep

@Keep
data class RemoteVendorFirmwareMetadata(
    val modelName: String?,
    val supportedFeatures: Map<String, Any>?,
    val tagType: String? = null
)
