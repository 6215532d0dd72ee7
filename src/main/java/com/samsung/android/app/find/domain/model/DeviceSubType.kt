/*
 * Lists earbud subtypes, each with a numeric code and a label, and normalizes a subtype string to
 * one of their enum names.
 */
package com.samsung.android.app.find.domain.model

enum class DeviceSubType(val value: Int, val type: String) {
    OPEN(3000, "BUDS_BEAN"),
    CANAL(3001, "BUDS_CANAL"),
    CANAL2(3002, "BUDS_CANAL2"),
    TWS_3RD_PARTY(3003, "BUS_TWS_3RD_PARTY"),
    CANAL3(3004, "BUDS_CANAL3");

    companion object {
        /**
         * Compares the uppercased input with enum names, not labels: "canal2" gives "CANAL2",
         * while "BUDS_CANAL" or any unmatched text gives an empty string.
         */
        fun getDeviceSubType(deviceSubType: String): String {
            val parsedSubType = deviceSubType.uppercase()
            return when (parsedSubType) {
                OPEN.name -> OPEN.name
                CANAL.name -> CANAL.name
                TWS_3RD_PARTY.name -> TWS_3RD_PARTY.name
                CANAL2.name -> CANAL2.name
                CANAL3.name -> CANAL3.name
                else -> ""
            }
        }
    }
}
