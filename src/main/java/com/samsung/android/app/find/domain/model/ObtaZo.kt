/*
 * Holds a guardian's and a child's settings with the request time; toString masks both IDs,
 * including childId, which defaults to empty when none is given.
 */
package com.samsung.android.app.find.domain.model

data class ObtaZo(
    val guardianId: String,
    val guardianSetting: Boolean,
    val childId: String = "",
    val childSetting: Boolean,
    val requestTime: Long
) {
    override fun toString(): String {
        return "ObtaZo(guardianId: ${MaskingUtils.maskID(guardianId, false)}, " +
            "guardianSetting: $guardianSetting, " +
            "childId: ${MaskingUtils.maskID(childId, false)}, " +
            "childSetting: $childSetting, " +
            "requestTime: $requestTime) "
    }
}
