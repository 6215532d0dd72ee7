/*
 * Enumerates the origins that a presence update can be attributed to.
 */
package com.samsung.android.app.find.domain.model

enum class PresenceSource {
    SERVER,
    FMM,
    NOTIFY,
    FUSED,
    SHARE_CANCEL
}
