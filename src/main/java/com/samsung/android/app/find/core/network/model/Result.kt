/*
 * Immutable record of eight string fields describing a result; @Keep stops code shrinking from
 * removing it.
 */
package com.samsung.android.app.find.core.network.model

import androidx.annotation.Keep

@Keep
data class Result(
    val appId: String,
    val resultCode: String,
    val resultMsg: String,
    val versionCode: String,
    val versionName: String,
    val contentSize: String,
    val productId: String,
    val productName: String
)
