/*
 * Builds a push-token body by placing one NetworkPushTokenBodyItem inside a
 * NetworkPushTokenBodyData, so callers pass plain values rather than building the nesting
 * themselves.
 */
package com.samsung.android.app.find.core.network.model

object NetworkPushTokenBody {
    /**
     * Only pushToken is required; clientType, version and features default to null and pass
     * through unchanged.
     */
    fun makeNetworkPushTokenBodyData(
        pushToken: String,
        clientType: String? = null,
        version: String? = null,
        features: String? = null
    ) : NetworkPushTokenBodyData {
        return NetworkPushTokenBodyData(
            NetworkPushTokenBodyItem(
                pushToken = pushToken,
                clientType = clientType,
                version = version,
                features = features
            )
        )
    }
}
