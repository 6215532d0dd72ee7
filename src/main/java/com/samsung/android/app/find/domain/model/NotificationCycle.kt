/*
 * Offers two notification cycle choices with no attached data: ALWAYS and ONCE.
 */
package com.samsung.android.app.find.domain.model

enum class NotificationCycle {
    ALWAYS, ONCE
}
