/*
 * Maps a Vendor's mnId, and for one id also its setupId, to a tag product kind, falling back to
 * Unknown.
 */
package com.samsung.android.app.find.domain.model.pathfinder

import app.finddevice.model.Vendor

enum class TagProduct {
    Unknown,
    Tag,
    Tag2,
    FazePro,
    BagId,
    KbCard;

    companion object {
        fun fromVendor(vendor: Vendor?): TagProduct {

            // A null vendor, a null mnId or an unlisted mnId gives Unknown; two different ids both
            // map to KbCard.
            return when (vendor?.mnId) {
                "0AFD" -> {
                    // A missing or non-numeric setupId becomes 0 and so gives Tag2; e.g. "435"
                    // gives Tag, while "440" gives Tag2.
                    when (vendor?.setupId?.toIntOrNull() ?: 0) {
                        in 430..439 -> Tag
                        else -> Tag2
                    }
                }

                "0BFy" -> {
                    BagId
                }

                "0A6S" -> {
                    FazePro
                }

                "0ADv" -> {
                    KbCard
                }

                "0BHg" -> {
                    KbCard
                }

                else -> Unknown
            }
        }
    }
}
