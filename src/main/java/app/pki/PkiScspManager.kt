/*
 * Fetches product records for the given model codes and ids through the SCSP product client, turns
 * each one into a PkiData and asks the caller's block for a destination path before downloading
 * its image there. The ProductBundle holds the client and its listing result for the whole call,
 * so the later download and the unregistered list both read from it. On non-user builds, some
 * downloaded images are redrawn with the model code stamped in red and saved back as PNG. The
 * response lists only products whose download reported success, plus the model names the service
 * returned as unregistered.
 */
package app.pki

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.os.Build
import app.log.Logger2
import app.pki2.PkiData
import app.pki2.PkiManager
import app.pki2.PkiResponse
import app.product.data.FileData
import app.product.data.ImageData
import app.product.data.ProductBundle
import app.product.data.ProductData
import app.state.PlaceStore
import com.samsung.scsp.common.Invoker
import com.samsung.scsp.framework.core.ScspException
import com.samsung.scsp.odm.dos.product.ProductFile
import com.samsung.scsp.odm.dos.product.ProductInfo
import com.samsung.scsp.odm.dos.product.ScspProduct
import java.io.File
import java.io.FileOutputStream

class PkiScspManager(private val appContext: Context) : PkiManager {
    /**
     * Must be assigned before setAccount is called, since reading an unset lateinit property
     * throws; fetchProducts does not read it.
     */
    lateinit var scspSupplier: PlaceStore

    override suspend fun fetchProducts(
            modelCodes: List<String?>,
            modelIds: List<String?>,
            block: suspend (PkiData) -> String
    ): PkiResponse {
        val pb = ProductBundle()

        // If the listing throws ScspException it is only logged, productInfo stays null, and the
        // method returns empty product and unregistered lists instead of failing.
        try {
            pb.product = ScspProduct()
            pb.productInfo =
                    pb.product?.listV2(modelCodes.toTypedArray(), modelIds.toTypedArray())
        } catch (se: ScspException) {
            Logger2.logError(
                    "Product", "fetchPki", "scspException ${se.rcode}, ${se.rmsg}"
            )
        }

        val pkiList = arrayListOf<PkiData>()

        val productMap = pb.productInfo?.products.orEmpty()
        val productList = mutableListOf<ProductData>()

        // Each map key becomes the ProductData's first field. The images are sorted by their type
        // string and only the first is kept, so an item with types "b" and "a" keeps "a", and an
        // item with no images gets a null imageInfo.
        productMap.forEach { (productModelName, item) ->
            productList.add(
                ProductData(
                    productModelName,
                    item.modelCode,
                    item.modelName,
                    item.modifiedAt,
                    item.division,
                    item.color,
                    item.marketingName,
                    item.keySpec,
                    item.images
                            .sortedBy { it.type }
                            .firstOrNull()
                            ?.let {
                                ImageData(
                                    it.type,
                                    it.name,
                                    FileData(
                                        it.file.downloadApi,
                                        it.file.extension,
                                        it.file.mimeType,
                                        it.file.size,
                                        it.file.revision
                                    )
                                )
                            }
                )
            )
        }

        productList.forEach {
            // Missing strings become empty, a missing size becomes 0 and a missing revision
            // becomes -1, so the download-API and revision checks below always have values to
            // compare.
            val pki =
                    PkiData(
                        it.modelCode,
                        it.pkiModelCode,
                        it.modelName ?: "",
                        it.modifiedDate ?: "",
                        it.division ?: "",
                        it.color ?: "",
                        it.marketingName ?: "",
                        it.keySpec ?: "",
                        it.imageInfo?.type ?: "",
                        it.imageInfo?.name ?: "",
                        it.imageInfo?.fileInfo?.downloadApi ?: "",
                        it.imageInfo?.fileInfo?.extension ?: "",
                        it.imageInfo?.fileInfo?.size ?: 0L,
                        it.imageInfo?.fileInfo?.revision ?: -1,
                        it.imageInfo?.fileInfo?.mimeType ?: ""
                    )
            // The block decides per product whether to download: an empty string skips it, and any
            // other value is used both as the download target and later as the image file's path.
            val result = block(pki)
            Logger2.logInfoSafe("PkiScspManager", "fetchPki", "$pki, $result")
            if (result.isNotEmpty()) {
                var appVersion = ""
                // A missing package only leaves the version empty; the download still proceeds
                // with it.
                try {
                    appVersion =
                            appContext
                                    .packageManager
                                    .getPackageInfo(appContext.packageName, 0)
                                    .versionName ?: ""
                } catch (e: PackageManager.NameNotFoundException) {}
                // Rebuilds a client-side item from the flattened PkiData, because download takes
                // the library's own ProductInfo.Item type.
                val item =
                        ProductInfo.Item().apply {
                            type = pki.imageType
                            name = pki.imageName
                            file =
                                    ProductFile().apply {
                                        downloadApi = pki.fileDownloadApi
                                        extension = pki.fileExtension
                                        mimeType = pki.fileMimeType
                                        size = pki.fileSize
                                        revision = pki.fileRevision
                                    }
                        }

                // A null client or any return other than true counts as a failed download.
                val download =
                        pb.product?.download(
                                item,
                                result,
                                Invoker("27zmg0v1oo", appVersion, "app_request")
                        ) == true

                // Only on builds whose type is not "user", and only for successful downloads whose
                // API path contains "verification" and whose revision is above 1000; every other
                // image is left untouched.
                if (Build.TYPE != "user" && download) {
                    if (pki.fileDownloadApi.contains("verification") &&
                                    pki.fileRevision > 1000
                    ) {
                        Logger2.logDebug("Product", "writeModelMaker", result)
                        val oldBitmap = BitmapFactory.decodeFile(result)
                        // decodeFile gives an immutable bitmap or null, so a mutable ARGB_8888
                        // copy is needed for a Canvas to draw on it.
                        val modelMakerBitmap = oldBitmap?.copy(Bitmap.Config.ARGB_8888, true)
                        if (modelMakerBitmap == null) {
                            Logger2.logDebug(
                                    "Product",
                                    "writeModelMaker",
                                    "Fail to decode image file : $result"
                            )
                        } else {
                            // write a model maker
                            try {
                                Canvas(modelMakerBitmap).apply {
                                    val paint =
                                            Paint().apply {
                                                textAlign = Paint.Align.CENTER
                                                color = Color.RED
                                                textSize = 36.0f
                                                typeface = Typeface.DEFAULT_BOLD
                                                xfermode =
                                                        PorterDuffXfermode(
                                                                PorterDuff.Mode.SRC_OVER
                                                        )
                                            }
                                    modelMakerBitmap.let { drawBitmap(it, 0f, 0f, paint) }

                                    val xPos = width / 2.0f
                                    // Centres the text on both axes. For a 400 by 300 image, xPos
                                    // is 200; with an ascent of -34 and a descent of 9, the
                                    // baseline is 150 - (-25 / 2) = 162.5.
                                    val yPos = (height / 2.0f - ((paint.descent() + paint.ascent()) / 2.0f))
                                    drawText(pki.modelCode, xPos, yPos, paint)
                                }

                                // The file is deleted first so the PNG replaces the downloaded
                                // bytes at the same path.
                                val imageFile = File(result)
                                if (imageFile.exists()) {
                                    imageFile.delete()
                                }
                                // PNG is lossless, so the quality value of 90 has no effect on the
                                // output.
                                FileOutputStream(imageFile).use { fos ->
                                    modelMakerBitmap.compress(
                                            Bitmap.CompressFormat.PNG,
                                            90,
                                            fos
                                    )
                                }
                            } catch (e: Exception) {
                                Logger2.logDebug(
                                        "Product",
                                        "writeModelMaker",
                                        "Fail to write model maker : $result"
                                )
                            }
                        }
                    }
                }

                // A product is reported only when its download succeeded, whether or not the
                // redraw above worked.
                if (download) {
                    pkiList.add(pki)
                }
            }
        }

        // The unregistered names are copied in the order the service gave them; a null list yields
        // an empty result.
        val unregisteredModels = arrayListOf<String>()
        val unregisteredList = mutableListOf<String>()
        pb.productInfo?.unregistered?.forEach { unregisteredList.add(it) }
        unregisteredList.forEach { unregisteredModels.add(it) }

        return PkiResponse(pkiList, unregisteredModels)
    }

    /**
     * Stores the credentials in the shared PlaceStore cache, overwriting any earlier account, and
     * logs only the account id.
     */
    override fun setAccount(accountId: String, accountToken: String) {
        // the token is not written to the log
        Logger2.logInfoSafe("PkiScspManager", "setAccount", "${accountId}, ***")
        scspSupplier.cache.accountId = accountId
        scspSupplier.cache.accountToken = accountToken
    }
}
