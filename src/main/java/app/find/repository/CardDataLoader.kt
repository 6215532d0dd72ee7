/*
 * Turns each card model into card data that pairs the card with a local image file and an image
 * format, using only the card's first image. URL and Base64 images are passed to the injected
 * source on the IO dispatcher. Cards are handled one after another, so the output keeps the input
 * order.
 */
package app.find.repository

import com.samsung.android.app.find.core.model.lostmode.CardData
import com.samsung.android.app.find.core.model.lostmode.CardImage
import com.samsung.android.app.find.core.model.lostmode.CardModel
import com.samsung.android.app.find.core.model.lostmode.ImageFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class CardDataLoader(
    private val inputCards: List<CardModel>,
    private val scopeSource: GattCallbackStub
) {

    suspend fun load(): List<CardData> {
        val mutableList = ArrayList<CardData>(inputCards.size)

        for (card in inputCards) {
            val childAt = card.images.firstOrNull()
            // A card with no images still gets an entry, with a null file and UNKNOWN format, so
            // the result always has exactly one entry per input card.
            val pair: Pair<File?, ImageFormat?> = if (childAt == null) {
                Pair(null, ImageFormat.UNKNOWN)
            } else if (childAt is CardImage.Url) {
                val id = card.id
                val str = childAt.url
                // The image is fetched and stored off the main thread.
                withContext(Dispatchers.IO) {
                    scopeSource.loadUrlImage(str, id)
                }
            } else {
                if (childAt !is CardImage.Base64) {
                    throw NoWhenBranchMatchedException()
                }
                val id = card.id
                val b64 = childAt.data
                val format = childAt.format
                withContext(Dispatchers.IO) {
                    scopeSource.loadBase64Image(b64, id, format)
                }
            }

            mutableList.add(CardData(card, pair.component1(), pair.component2()))
        }
        return mutableList
    }
}
