package actions

import app.find.network.CatalogApi
import app.find.network.ContextHolder
import app.log.Logger2
import com.samsung.android.app.find.core.network.model.AppsCatalog
import com.samsung.android.app.find.core.network.model.CatalogApps
import com.samsung.android.app.find.core.network.model.CatalogCategory
import retrofit2.Call
import retrofit2.awaitResponse

/**
 * The SmartThings catalog source (its log tag is SmartThingsCatalogSourceImpl) over the catalog's
 * Retrofit API that [contextHolder] builds: the apps catalog of a language and country, a category
 * list and a category's apps. Only HTTP 200 with a body is a success; any other answer, or no
 * answer, is a failure.
 */
class ActionHolder(val contextHolder: ContextHolder) {

    private val api: CatalogApi get() = contextHolder.client.value as CatalogApi

    suspend fun getAppsCatalog(acceptLanguage: String, country: String): Result<AppsCatalog> =
        call("getAppsCatalog") { api.fetchAppsCatalog(acceptLanguage, country, null) }

    suspend fun getAppCategory(url: String, internalName: String): Result<CatalogCategory> =
        call("getAppCategory") { api.fetchCatalogCategory(url, internalName) }

    suspend fun getApps(url: String, categoryId: String?): Result<CatalogApps> =
        call("getApps") { api.fetchCatalogApps(url, categoryId ?: "") }

    private suspend fun <T : Any> call(method: String, request: () -> Call<T>): Result<T> {
        val response = try {
            request().awaitResponse()
        } catch (e: Exception) {
            Logger2.logWarning("SmartThingsCatalogSourceImpl", method, "error: $e")
            return Result.failure(Exception("Failed to $method"))
        }
        val body = response.body()
        if (response.code() == 200 && body != null) {
            return Result.success(body)
        }
        Logger2.logWarning("SmartThingsCatalogSourceImpl", method, "received error:${response.code()}, body:${response.errorBody()}")
        return Result.failure(Exception("Failed to $method"))
    }
}
