/*
 * Pairs raw image bytes with an optional content type.
 */
package com.samsung.android.app.find.core.network.model

data class NetworkImagePayload(
    val bytes: ByteArray,
    val contentType: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NetworkImagePayload

        // A data class would otherwise compare array fields by reference, so the bytes are
        // compared element by element, and contentHashCode below matches this.
        if (!bytes.contentEquals(other.bytes)) return false
        if (contentType != other.contentType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bytes.contentHashCode()
        result = 31 * result + (contentType?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every byte, so the text grows with the image size.
     */
    override fun toString(): String =
        "NetworkImagePayload(bytes=${bytes.contentToString()}, contentType=$contentType)"
}
