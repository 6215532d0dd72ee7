/*
 * Offers three notification type choices with no attached data: ENTER, EXIT and ALL.
 */
package com.samsung.android.app.find.domain.model

enum class NotificationType {
   ENTER, EXIT, ALL
}
