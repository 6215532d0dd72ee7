package com.samsung.android.app.find.domain.type

/**
 * Where a left-behind alert's connection change comes from: a device of the device-finder plugin
 * (Fmm; LbaIntentProcessor takes this when the broadcast names no "dvcType"), or a tracker tag.
 */
enum class DataType {
    Fmm,
    Tracker,
}
