package com.samsung.android.app.find.domain.model.pathfinder

/**
 * Summarized uwb support status.
 */
enum class UwbSupportType { SUPPORTED, NOT_SUPPORTED, SUPPORTED_BUT_NEED_ENABLE_UWB }
