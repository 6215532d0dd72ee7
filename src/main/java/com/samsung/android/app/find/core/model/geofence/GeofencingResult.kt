/*
 * Lists the outcome codes for geofence operations. There is one success value, a set of errors
 * prefixed ERROR_, and three other outcomes without that prefix.
 */
package com.samsung.android.app.find.core.model.geofence

enum class GeofencingResult {
    /**
     * Declaration order sets each constant's ordinal value.
     */
    OPERATION_SUCCESS,
    ERROR_NOT_INITIALIZED,
    ERROR_ILLEGAL_ARGUMENT,
    ERROR_ID_NOT_EXIST,
    ERROR_EXCEPTION,
    ERROR_ALREADY_STARTED,
    ERROR_TOO_MANY_GEOFENCE,
    ERROR_NOT_SUPPORTED,
    ERROR_LOCATION_CURRENTLY_UNAVAILABLE,
    ERROR_NOT_FINE_PERMISSION,
    ERROR_NOT_SUPPORTED_COUNTRY,
    ERROR_NOT_REP_DEVICE,
    ERROR_UNKNOWN,
    NOT_SUPPORTED_FENCE_TYPE,
    EXPIRED,
    SAMSUNGACCOUNT_SIGNOUT
}
