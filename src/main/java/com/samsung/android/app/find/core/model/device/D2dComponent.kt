package com.samsung.android.app.find.core.model.device

/**
 * One component's connection and finding snapshot, combined across components by D2dDeviceModel.
 */
data class D2dComponent(
    val connected: Boolean,
    val status: String = "",
    val battery: Int = 0,
    val findingType: String = "", // e.g. "OFFLINE", "E2E" or ""
    val isScsConnected: Boolean = false,
    val inCradlePart: ComponentType? = null,
)
