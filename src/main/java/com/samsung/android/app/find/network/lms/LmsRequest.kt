/*
 * Immutable request payload pairing a request id with its text.
 */
package com.samsung.android.app.find.network.lms

import N4.b_2

import androidx.annotation.Keep

@Keep
data class LmsRequest(

    @b_2("request_id")
    val requestId: String,

    @b_2("text")
    val text: String
)
