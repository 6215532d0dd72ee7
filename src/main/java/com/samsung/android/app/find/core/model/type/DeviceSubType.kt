/*
 * Earbud subtypes, each pairing an integer code from 3000 upward with a type label, plus a lookup
 * that normalises a subtype string.
 */
package com.samsung.android.app.find.core.model.type

import java.util.Locale

enum class DeviceSubType(val value: Int, val type: String) {
    OPEN(3000, "BUDS_BEAN"),
    CANAL(3001, "BUDS_CANAL"),
    CANAL2(3002, "BUDS_CANAL2"),
    TWS_3RD_PARTY(3003, "BUS_TWS_3RD_PARTY"),
    CANAL3(3004, "BUDS_CANAL3"),
    CANAL4(3005, "BUDS_CANAL4");

    companion object {
        /**
         * Matches against constant names, not the type labels, after upper-casing with the root
         * locale, so "canal2" gives "CANAL2" while "BUDS_CANAL" or any other unmatched input gives
         * an empty string.
         */
        fun getDeviceSubType(deviceSubType: String): String {
            return when(deviceSubType.uppercase(Locale.ROOT)) {
                OPEN.name -> OPEN.name
                CANAL.name -> CANAL.name
                CANAL2.name -> CANAL2.name
                CANAL3.name -> CANAL3.name
                CANAL4.name -> CANAL4.name
                TWS_3RD_PARTY.name -> TWS_3RD_PARTY.name
                else -> ""
            }
        }
    }
}
