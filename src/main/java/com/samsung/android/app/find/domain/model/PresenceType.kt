/*
 * Three-valued presence status, keeping UNKNOWN apart from OFFLINE and ONLINE.
 */
package com.samsung.android.app.find.domain.model

enum class PresenceType {
    UNKNOWN,
    OFFLINE,
    ONLINE
}
