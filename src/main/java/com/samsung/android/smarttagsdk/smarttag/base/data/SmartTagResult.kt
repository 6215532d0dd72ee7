package com.samsung.android.smarttagsdk.smarttag.base.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import smarttag.data.ResultCode

@Keep
@Serializable
data class SmartTagResult<out T> private constructor (
    val resultCode: ResultCode,
    val result: T
) {
    /** The form the SDK's Java callers build (code, result, and an unused third argument). */
    constructor(resultCode: ResultCode, result: T, @Suppress("UNUSED_PARAMETER") unused: Any?) : this(resultCode, result)

    /**
     * True only for ResultCode.SUCCESS; result may still be set for other codes.
     */
    val isSuccessful: Boolean
        get() = resultCode == ResultCode.SUCCESS

    /**
     * Empty companion allows extension functions to act as factories, since the constructor is
     * private.
     */
    companion object {}
}
