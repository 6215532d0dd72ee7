/*
 * Four owner categories for a device, with OTHER covering any owner that is not ME, KIDS or
 * FAMILY.
 */
package com.samsung.android.app.find.core.model.type

enum class DeviceOwnerType {
    ME,
    KIDS,
    FAMILY,
    OTHER
}
