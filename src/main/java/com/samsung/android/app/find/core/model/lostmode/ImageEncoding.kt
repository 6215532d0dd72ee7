/*
 * Names the two ways card image data is given: Base64 or URL.
 */
package com.samsung.android.app.find.core.model.lostmode

enum class ImageEncoding {
    BASE64, // 데이터.Base64
    URL     // 데이터.URL
}
