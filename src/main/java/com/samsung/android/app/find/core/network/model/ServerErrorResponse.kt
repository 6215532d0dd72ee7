/*
 * Models server errors as a sealed Throwable hierarchy, so they can be thrown and matched
 * exhaustively in when expressions.
 */
package com.samsung.android.app.find.core.network.model

sealed class ServerErrorResponse(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause) {
    /**
     * Object cases carry no message or cause and are single instances, so they match by identity.
     */
    object DeviceOwnerNotMatch : ServerErrorResponse()
    object FsNoTargetUserInfo : ServerErrorResponse()
    object TokenNotFound : ServerErrorResponse()
    object OptInNotFound : ServerErrorResponse()
    object FsNoTargetDeviceInfo : ServerErrorResponse()
    object FsOperationFailed : ServerErrorResponse()
    /**
     * These cases pass the code string up as the Throwable message, where callers read it back.
     */
    class UnknownError(code: String) : ServerErrorResponse(code)
    class BadRequestErrorCode(code: String) : ServerErrorResponse(code)
    class NotFound(code: String) : ServerErrorResponse(code)
}
