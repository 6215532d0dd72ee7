package app.pki2

/**
 * The product-information (PKI) source that PkiScspManager implements: the account it signs in with, and the product
 * data of the given model codes and ids, each image handed to downloadImage, which returns the path it was saved to.
 */
interface PkiManager {
    suspend fun fetchProducts(
        codeList: List<String?>,
        idList: List<String?>,
        downloadImage: suspend (PkiData) -> String
    ): PkiResponse

    fun setAccount(accountId: String, accountToken: String)
}
