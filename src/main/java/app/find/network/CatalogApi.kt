/*
 * Retrofit declarations for the apps catalog. Each method returns a Call that has not started, so
 * callers must enqueue or execute it before any request is sent.
 */
package app.find.network

import com.samsung.android.app.find.core.network.model.AppsCatalog
import com.samsung.android.app.find.core.network.model.CatalogApps
import com.samsung.android.app.find.core.network.model.CatalogCategory
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface CatalogApi {

    @Headers("Content-Type: application/json", "Accept: */*")
    @GET
    fun fetchCatalogCategory(
        @Url url: String,
        @Query("internalName") internalName: String,
    ): Call<CatalogCategory>

    @Headers("Content-Type: application/json", "Accept: */*")
    @GET
    fun fetchCatalogApps(
        @Url url: String,
        @Query("categoryId") categoryId: String,
    ): Call<CatalogApps>

    /**
     * This relative path is resolved against the base URL, and a null appType leaves that query
     * parameter out.
     */
    @Headers("Content-Type: application/json", "Accept: */*")
    @GET("catalogs/api/v3/appscatalog")
    fun fetchAppsCatalog(
        @Header("Accept-Language") language: String,
        @Query("country") country: String,
        @Query("appType") appType: String?,
    ): Call<AppsCatalog>
}
