/*
 * Serializable opt-in payload; property names are the JSON keys and every field defaults to null.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * EncodeDefault needs this opt-in; NEVER omits a null flag, while device_id follows the Json
 * encodeDefaults setting.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class NetworkOptInData(
    // Only sent when set
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val location: Int? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val parent_agreement: Int? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val gdpr_restriction: Int? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val web_location_setting: Int? = null,
    val device_id: String? = null,
)
