/*
 * Lists the values a LocationModel's source field can take, defaulting to NORMAL.
 */
package com.samsung.android.app.find.core.model.location

enum class LocationType() {
    NORMAL,
    FUSED,
    NODE,
    SATELLITE
}
