/*
 * Holds a request id and message text that Gson serializes under the keys request_id and text.
 */
package com.samsung.android.app.find.external.account_sa.lms

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LmsRequest (
    @SerializedName("request_id")
    val requestId : String,
    @SerializedName("text")
    val text : String
)
