/*
 * Models use-case failures as Throwable subtypes, so they can be thrown or passed as a failure
 * cause, with shared reason strings alongside.
 */
package com.samsung.android.app.find.core.model.usecase

sealed class UseCaseResult @JvmOverloads constructor(message: String? = null, throwable: Throwable? = null) : Throwable(message, throwable) {
    /**
     * Requires a message, unlike the parent's nullable default.
     */
    class OperationFailure(message: String): UseCaseResult(message)

    /**
     * Singleton with null message and cause; its stack trace is captured once, when the object is
     * first initialized.
     */
    object NoSuchElement: UseCaseResult()

    /**
     * Named companion, so constants read as UseCaseResult.Reason.X or UseCaseResult.X.
     */
    companion object Reason {
        const val PUSH_TOKEN_NOT_EXIST = "push token not exist"
        const val WITHDRAWAL_ACCOUNT = "withdrawal account"
        const val DB_NULL = "database value null"
        const val NOT_FOUND = "not found"
        const val REQ_FAILED = "req failed"
        const val EXCEPTION = "exception"
        const val UNAVAILABLE = "unavailable"
        const val NO_DEV_ID = "no dev id"
        const val NOT_SHARED = "not shared"
        const val DEVICE_OWNER_NOT_MATCH = "device owner not match"
        const val NO_OP_ID = "no op id"
        const val UNKNOWN_HOST = "unknown_host"
        const val NOT_ALLOWED_TO_BE_FOUND = "target device is not allowed to be found"
        const val OVER_MAX_VALUE = "over max value"
        const val NO_RESULT = "no result"
    }
}
