/*
 * Holds one card's id, name, last four digits, images, status and issuer contact details.
 */
package com.samsung.android.app.find.core.model.lostmode

import app.util.mask

data class CardModel(
    val id: String,
    val name: String,
    val last4Digits: String,    // 카드번호 뒷 4자리
    val images: List<CardImage>,
    val status: CardStatus,
    val cs: CSInfo
) {
    /**
     * Leaves out last4Digits and status, and passes name and issuer through mask(false); id prints
     * unchanged, and images print via each CardImage's own toString.
     */
    override fun toString(): String {
        return "CardModel(id=$id, name=${name.mask(false)}," +
                " cs={${cs.issuer.mask(false)}, image=$images" +
                " )"
    }
}
