/*
 * Serializable query and its fields, the latter under serialized name query_fields; absent values
 * become empty strings.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Keyword(
    val query: String = "",
    @SerialName("query_fields")
    val queryFields: String = ""
)
