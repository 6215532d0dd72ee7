/*
 * Immutable location record whose toString passes latitude, longitude and address through
 * oa.k_2.g0 before printing them, while the country code, update time and country name are printed
 * as they are.
 */
package com.samsung.android.app.find.domain.model

data class MapAddress(
    val countryCode: String = "",
    val latitude: String = "",
    val longitude: String = "",
    val address: String = "",
    val updateTime: Long = 0,
    val countryName: String? = ""
) {
    /**
     * countryName is nullable, so a null value appears as the text null in the output.
     */
    override fun toString(): String {
        return "countryCode: $countryCode, [${oa.k_2.g0(latitude)},${oa.k_2.g0(longitude)}], " +
                "address: ${oa.k_2.g0(address)}, " +
                "updateTime: $updateTime, " +
                "countryName: $countryName"
    }
}
