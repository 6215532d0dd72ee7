/*
 * Maps integer result codes to lock operation statuses.
 */
package com.samsung.android.app.find.core.model.device

public enum class LockOperationStatus(val value: Int) {
    SUCCESS(0),
    PENDING(1),
    OFFLINE(2),
    FAIL(3),
    ;

    companion object {
        /**
         * Any code without an entry, such as 7, falls back to FAIL.
         */
        fun fromInt(value: Int) = LockOperationStatus.entries.firstOrNull{ it.value == value } ?: FAIL
    }
}
