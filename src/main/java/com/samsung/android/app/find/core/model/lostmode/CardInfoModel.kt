/*
 * Card details for lost mode. toString passes the name, phone number and link page through
 * StringMasker.mask but prints id, last4Digits and imagePath as given.
 */
package com.samsung.android.app.find.core.model.lostmode

import app.util.DeviceIdMasker as StringMasker

data class CardInfoModel(
    val id: String,
    val name: String,
    val last4Digits: String,
    val phoneNumber: String,
    val linkPage: String,
    val imagePath: String,
) {
    override fun toString(): String {
        return "CardInfoModel(id=$id, name=${StringMasker.mask(name, false)}, last4Digits=$last4Digits, " +
                "contact=${StringMasker.mask(phoneNumber, false)}, linkPage=${StringMasker.mask(linkPage, false)}, imagePath=$imagePath)"
    }
}
