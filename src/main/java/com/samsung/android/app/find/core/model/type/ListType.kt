/*
 * Three list categories whose constant names are in mixed case.
 */
package com.samsung.android.app.find.core.model.type

enum class ListType {
    People,
    Devices,
    Items
}
