/*
 * Mutable account details with empty-string, zero or false defaults; only isUnder14 is a val, so
 * it is fixed once the object is built.
 */
package com.samsung.android.app.find.domain.model

data class AccountAdditional(
    var mcc: String = "",
    var saLoginId: String = "",
    var authServerUrl: String = "",
    var cc: String = "",
    var regionMcc: Int = 0,
    var isChildAccount: Boolean = false,
    val isUnder14: Boolean = false
)
