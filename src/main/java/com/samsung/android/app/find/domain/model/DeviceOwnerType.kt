/*
 * Lists the owner categories a device can have; DeviceModel defaults to ME.
 */
package com.samsung.android.app.find.domain.model

enum class DeviceOwnerType {
    ME,

    KIDS,

    FAMILY,

    OTHER
}
