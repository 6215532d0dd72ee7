/*
 * A result plus a device list. toString prints as SPassData, omits resultCode, and shows each
 * device through its own toString.
 */
package com.samsung.android.app.find.core.model.lostmode

data class SPassModel(
    val resultCode: String,
    val resultMessage: String,
    val fmmDevices: List<FmmDevice>,
) {
    override fun toString(): String {
        return "SPassData(resultMessage=${resultMessage}, fmmDevices=$fmmDevices)"
    }
}
