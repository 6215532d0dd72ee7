/*
 * Maps numeric operation codes to constants that carry a text description, and DURING_CALL appears
 * under two codes, 10 and 507.
 */
package com.samsung.android.app.find.domain.model

/** Result codes of an operation */
enum class OperationResult(val value: Int, val description: String) {
    DURING_CALL(10, "during call"),
    FAIL(499, "general fail"),
    NOT_EXIST(500, "wearable is not exist"),
    NOT_CONNECTED(501, "wearable is not connected"),
    DURING_CALL2(507, "during call"),
    SUCCESS(1200, "success"),
    USER_CANCEL(1401, "user canceled"),
    NOT_ALLOWED_TO_BE_FOUND(1452, "Allow finding is off"),
    TIMEOUT(1500, "Operation timeout"),
    GPS_OFF(2000, "GPS is off"),
    NO_LOCATION_PERMISSION(2001, "No location permission"),
    FAIL_TO_GET_LOCATION(2002, "Fail to get location"),
    OFFLINE(4451, "Client time expired");

    companion object {
        /**
         * Scans all constants for a matching value, so a null or unknown code such as 9999 yields
         * FAIL rather than an error.
         */
        fun fromCode(code: Int?): OperationResult {
            return values().find { it.value == code } ?: FAIL
        }
    }
}
