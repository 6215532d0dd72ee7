package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

/** Request body that registers the push token: the item envelope NetworkPushTokenBody builds. */
@Serializable
data class NetworkPushTokenBodyData(
    val item: NetworkPushTokenBodyItem
)

/** The push token and the client that registers it. */
@Serializable
data class NetworkPushTokenBodyItem(
    val pushToken: String,
    val clientType: String? = null,
    val version: String? = null,
    val features: String? = null
)
