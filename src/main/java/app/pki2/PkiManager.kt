package app.pki2

/**
 * Fetches product (PKI) info and images for device model codes from the maker's product server,
 * and holds the account the requests are made for. PkiScspManager is the implementation.
 */
interface PkiManager {
    suspend fun fetchProducts(
            modelCodes: List<String>,
            modelIds: List<String>,
            block: suspend (PkiData) -> String
    ): PkiResponse

    fun setAccount(accountId: String, accountToken: String)
}
