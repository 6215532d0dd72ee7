/*
 * Enumerates UWB states: idle and ready, session and ranging phases, retry, and the support,
 * connection and tag-side problem cases.
 */
package com.samsung.android.app.find.domain.model.pathfinder

enum class UwbStatusType {
    None,
    Ready,
    SessionOpenNotRanging,
    Ranging,
    NotAnswerFromCaster,
    NotSupported,
    NotConfirm,
    BtGattFailed,
    ConnectionFailed,
    InvalidStatus,
    RetryStartRanging,
    TagLowBattery,
    TagNotSupported,
    TagStartRangingFailed
}
