package com.samsung.android.app.find.core.model.lostmode

/**
 * Card issuer support contact; toString is the generated one, so every field appears unmasked.
 */
data class CSInfo(
    val issuer: String,   // 카드사명
    val phone: String,    // 카드사 전화번호
    val email: String,    // 카드사 이메일
    val web: String
)
