/*
 * Describes one model entry, with its image and file metadata, in fifteen read-only fields
 * compared by value.
 */
package com.samsung.android.app.find.core.model.pki

data class PkiModel(
    val modelCode: String,
    val modelName: String,
    val color: String,
    val modifiedDate: String,
    val division: String,
    val keySpec: String,
    val marketingName: String,
    val imageType: String,
    val imageName: String,
    val downloadApi: String,
    val extension: String,
    val mimeType: String,
    val size: Long,
    val revision: Int,
    val path: String
)
