/*
 * Three owner groups for a list, with OTHER covering everything not MY or FAMILY.
 */
package com.samsung.android.app.find.core.model.type

enum class ListOwnerType {
    MY,
    FAMILY,
    OTHER,
}
