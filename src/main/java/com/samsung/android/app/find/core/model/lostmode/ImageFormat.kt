/*
 * Enumerates card image formats, JPG, PNG or GIF, plus UNKNOWN.
 */
package com.samsung.android.app.find.core.model.lostmode

enum class ImageFormat {
    JPG, PNG, GIF, UNKNOWN
}
