/*
 * Keeps product info records in the local database in step with their image files on disk. Writes
 * come from a PkiResponse: products are stored with image paths under the app's files directory,
 * and then unregistered model codes are removed together with their files. Reads map stored
 * ProductInfoEntity rows to PkiModel through toPkiModel. Every database call casts the injected
 * MigrationMarker to DatabaseDataSource.
 */
package app.find.repository

import android.content.Context
import app.data.local.DatabaseDataSource
import app.data.local.MigrationMarker
import app.entity.LocalDeviceEntity
import app.entity.ProductInfoEntity
import app.log.Logger2
import app.pki2.PkiData
import app.pki2.PkiResponse
import app.sharing3.PkiRepository
import app.util2.HelperUtils
import com.samsung.android.app.find.core.model.pki.PkiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.io.File

class PkiRepositoryImpl(private val context: Context, private val localDataSource: MigrationMarker) :
    PkiRepository {
    /**
     * Clears all rows first and then the whole image directory; deleteRecursively removes the
     * directory itself as well.
     */
    override suspend fun deleteAllPki() {
        Logger2.logInfo("PkiRepositoryImpl", "deleteAllPki", "")
        (localDataSource as DatabaseDataSource).deleteAllProductInfo()
        File(getImageDir()).deleteRecursively()
        Logger2.logInfo("PkiRepositoryImpl", "deleteAllPki", "completed")
    }

    /**
     * An unknown model code still calls deleteProductInfo, with an empty list.
     */
    override suspend fun deletePki(modelCode: String) {
        Logger2.logInfoSafe("PkiRepositoryImpl", "deletePki", modelCode)
        val arrayList = ArrayList<ProductInfoEntity>()
        val productInfo = (localDataSource as DatabaseDataSource).getProductInfo(modelCode)
        if (productInfo != null) {
            arrayList.add(productInfo)
            // A record without a path is deleted from the database, but no file is touched.
            productInfo.path?.let { path ->
                val file = File(path)
                if (file.exists()) {
                    file.delete()
                }
            }
        }
        (localDataSource as DatabaseDataSource).deleteProductInfo(arrayList)
        Logger2.logInfo("PkiRepositoryImpl", "deletePki", "completed")
    }

    /**
     * Batch form of deletePki: files are removed as each code is looked up, and all found rows are
     * deleted in one deleteProductInfo call at the end.
     */
    suspend fun deleteProducts(list: ArrayList<String>) {
        val arrayList = ArrayList<ProductInfoEntity>()
        for (str in list) {
            val productInfo = (localDataSource as DatabaseDataSource).getProductInfo(str)
            if (productInfo != null) {
                arrayList.add(productInfo)
                productInfo.path?.let { path ->
                    val file = File(path)
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
        }
        (localDataSource as DatabaseDataSource).deleteProductInfo(arrayList)
    }

    override val allDevices: List<LocalDeviceEntity>
        get() = (localDataSource as DatabaseDataSource).devices

    /**
     * The mapping runs on every list the database flow emits, not once at call time.
     */
    override suspend fun getAllPkis(): Flow<List<PkiModel>> {
        val flow = (localDataSource as DatabaseDataSource).getAllProductInfo()
        return flow.map { list -> list.map { it.toPkiModel() } }
    }

    /**
     * Ends with a slash, so a file name can be appended directly, as updatePki does:
     * <filesDir>/products/images/ followed by the name.
     */
    fun getImageDir(): String {
        return "${context.filesDir}/products/images/"
    }

    override suspend fun getPki(modelCode: String): PkiModel?{
        return (localDataSource as DatabaseDataSource).getProductInfo(modelCode)?.toPkiModel()
    }

    /**
     * Order matters: products are written before unregistered codes are deleted, so a code that
     * appears in both ends up removed.
     */
    override suspend fun updatePki(pkiResponse: PkiResponse){
        val arrayList = ArrayList<ProductInfoEntity>(pkiResponse.products.size)
        for(product in pkiResponse.products as List<PkiData>){
            // The stored path is the image directory plus the product's file name; no file is
            // written here.
            val concatStrings =
                HelperUtils.concatStrings(getImageDir(), product.getFileName())

            val productInfoEntity = ProductInfoEntity(
                product.modelCode,
                product.pkiModelCode,
                product.modelName,
                product.color,
                product.modifiedDate,
                product.division,
                product.keySpec,
                product.marketingName,
                product.imageType,
                product.imageName,
                product.fileDownloadApi,
                product.fileExtension,
                product.fileMimeType,
                product.fileSize,
                product.fileRevision,
                concatStrings
            )

            arrayList.add(productInfoEntity)
        }
        (localDataSource as DatabaseDataSource).updateProductInfo(arrayList)

        deleteProducts(pkiResponse.unregistered as ArrayList<String>)
    }

}


/**
 * Copies a stored row into a PkiModel. Null text fields become an empty string, a null size
 * becomes 0 and a null revision becomes -1, while modelCode is passed unchanged.
 */
fun ProductInfoEntity.toPkiModel(): PkiModel {
    val modelCode = this.modelCode
    val modelName = this.modelName ?: ""
    val color = this.color ?: ""
    val modifiedDate = this.modifiedDate ?: ""
    val division = this.division ?: ""
    val keySpec = this.keySpec ?: ""
    val marketingName = this.marketingName ?: ""
    val imageType = this.imageType ?: ""
    val imageName = this.imageName ?: ""
    val downloadApi = this.downloadApi ?: ""
    val extension = this.extension ?: ""
    val mimeType = this.mimeType ?: ""
    val size = this.size ?: 0L
    val revision = this.revision ?: -1
    val path = this.path ?: ""

    return PkiModel(
        modelCode,
        modelName,
        color,
        modifiedDate,
        division,
        keySpec,
        marketingName,
        imageType,
        imageName,
        downloadApi,
        extension,
        mimeType,
        size,
        revision,
        path
    )

}
