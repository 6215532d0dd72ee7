/*
 * Models a card image as one of two variants: a URL, or inline Base64 data with its format.
 */
package com.samsung.android.app.find.core.model.lostmode

import app.util.mask

sealed interface CardImage {
    data class Url(val url: String) : CardImage {
        override fun toString(): String {
            // Prints the url only through mask(false), never verbatim; equality still uses the
            // full url.
            return "Url(url=${url.mask(false)})"
        }
    }

    data class Base64(
        val data: String,
        val format: ImageFormat
    ) : CardImage {
        override fun toString(): String {
            // The data goes through mask(false), while format prints as is.
            return "Base64(data=${data.mask(false)}, format=$format)"
        }
    }
}
