/*
 * Presence states, with UNKNOWN declared first, so it has ordinal 0.
 */
package com.samsung.android.app.find.core.model.type

enum class PresenceType {
    UNKNOWN,
    OFFLINE,
    ONLINE
}
