/*
 * Holds a guardian id and a child id, each with a boolean setting, plus a request time. toString
 * passes both ids through IdMasker.mask with false as the second argument, including an empty
 * childId.
 */
package com.samsung.android.app.find.core.model.share

import app.util.DeviceIdMasker as IdMasker

data class ObtaZo(
    val guardianId: String,
    val guardianSetting: Boolean,
    val childId: String = "",
    val childSetting: Boolean,
    val requestTime: Long,
) {

    // Ids are masked before being put into the text
    override fun toString(): String =
        "ObtaZo(guardianId: ${IdMasker.mask(guardianId, false)}, guardianSetting: $guardianSetting, " +
            "childId: ${IdMasker.mask(childId, false)}, childSetting: $childSetting, requestTime: $requestTime) "
}
