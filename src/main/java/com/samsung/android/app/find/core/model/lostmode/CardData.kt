/*
 * Pairs a card with an optional image file and that image's format.
 */
package com.samsung.android.app.find.core.model.lostmode

import java.io.File

data class CardData(
    val card: CardModel,
    val file: File?,
    val format: ImageFormat
)
