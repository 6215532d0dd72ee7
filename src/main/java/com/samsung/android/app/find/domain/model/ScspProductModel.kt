/*
 * Immutable product record holding model, marketing, image and file metadata, with one method that
 * builds a file name from four of those fields.
 */
package com.samsung.android.app.find.domain.model

data class ScspProductModel(
    val modelCode: String,
    val pkiModelCode: String,
    val modelName: String,
    val modifiedDate: String,
    val division: String,
    val color: String,
    val marketingName: String,
    val keySpec: String,
    val imageType: String,
    val imageName: String,
    val fileDownloadApi: String,
    val fileExtension: String,
    val fileMimeType: String,
    val fileSize: Long,
    val fileRevision: Int
) {
    /**
     * Returns an empty string if modelCode, imageType or fileExtension is empty, or if
     * fileRevision is -1; otherwise modelCode A, imageType front, revision 3 and extension png
     * give A_front_3.png.
     */
    fun getFilepath(): String {
        return if (modelCode.isEmpty() || imageType.isEmpty() || fileRevision == -1 || fileExtension.isEmpty()) ""
        else "${modelCode}_${imageType}_$fileRevision.$fileExtension"
    }
}
