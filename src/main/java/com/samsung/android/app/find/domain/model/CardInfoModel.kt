/*
 * Holds one card's id, name, last four digits, phone number, link page and image path, with a
 * toString that passes name, phone number and link page through sec().
 */
package com.samsung.android.app.find.domain.model

data class CardInfoModel(
    val id: String,
    val name: String,
    val last4Digits: String,
    val phoneNumber: String,
    val linkPage: String,
    val imagePath: String,
) {
    // Personal fields are masked before being printed
    override fun toString(): String {
        return "CardInfoModel(id=$id, name=${name.sec()}, " +
            "last4Digits=$last4Digits, contact=${phoneNumber.sec()}, " +
            "linkPage=${linkPage.sec()}, imagePath=$imagePath)"
    }
}
