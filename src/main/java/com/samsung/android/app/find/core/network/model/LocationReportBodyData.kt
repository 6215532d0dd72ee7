package com.samsung.android.app.find.core.network.model

import com.samsung.android.app.find.core.model.location.PostLocation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized report body; requester goes out under the JSON key "requestor", and the full
 * PostLocation is embedded as data.
 */
@Serializable
data class LocationReportBodyData(
    val operationId: String,
    val shareType: String,
    val result: String, // "SUCCESS" when any item succeeded, otherwise the first item's result
    @SerialName("requestor")
    val requester: String,
    val requestDid: String,
    val reporter: String,
    val data: PostLocation
)
