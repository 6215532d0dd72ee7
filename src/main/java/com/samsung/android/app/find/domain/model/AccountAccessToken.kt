/*
 * Mutable holder for either a token or an error code and message, all null by default.
 */
package com.samsung.android.app.find.domain.model

data class AccountAccessToken(
    var token: String? = null,
    var errorCode: String? = null,
    var errorMessage: String? = null
)
