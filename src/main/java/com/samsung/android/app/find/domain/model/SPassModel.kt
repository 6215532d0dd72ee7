package com.samsung.android.app.find.domain.model

/**
 *     Response of request tag list
 */
data class SPassModel(
    val resultCode: String,    //The result code of the request
    val resultMessage: String, //The result message of the request
    val fmmDevices: List<FmmDevice>   //The tag list
) {
    /**
     * Omits resultCode and labels itself SPassData; log searches must use that name.
     */
    override fun toString(): String {
        return "SPassData(resultMessage=$resultMessage, fmmDevices=$fmmDevices)"
    }
}
