/*
 * Declares the find server's two card endpoints as suspend Retrofit calls and builds their client.
 * create attaches the given Settings as an OkHttp interceptor. It takes both the JSON converter
 * and the base URL from DomainUrlLoader, and installs ResultCallAdapterFactory so each call's
 * outcome arrives as a Result value.
 */
package network

import android.content.Context
import app.find.network.DomainUrlLoader
import app.find.network.ResultCallAdapterFactory
import app.find.network.createResultApi
import app.find.network.Settings
import com.samsung.android.app.find.core.network.model.CardsRequestBody
import com.samsung.android.app.find.core.network.model.NetworkCardsData
import com.samsung.android.app.find.core.network.model.NetworkWalletData
import com.samsung.android.app.find.core.network.model.WalletRequestBody
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The find server's card calls (lost mode's payment cards and the wallet card state of a device),
 * on the server address the app's setting gives (DomainUrlLoader), signed like FindApi.
 */
interface CardsApi {
    /**
     * The log-path header repeats the POST path, so a change to the endpoint needs both edited
     * together.
     */
    @Headers("x-sec-tab-name:DEVICES", "sec-path-for-log: /devices/cards")
    @POST("devices/cards")
    suspend fun postCards(@Body cardRequest: CardsRequestBody): Result<NetworkCardsData>

    /**
     * Same header pattern as postCards; only the request and response types differ.
     */
    @Headers("x-sec-tab-name:DEVICES", "sec-path-for-log: /devices/wallet")
    @POST("devices/wallet")
    suspend fun postWallet(@Body cardRequest: WalletRequestBody): Result<NetworkWalletData>

    companion object {
        // Each call builds a new OkHttpClient and Retrofit instance, so callers should keep the
        // returned CardsApi rather than create one per request.
        fun create(context: Context, settings: Settings): CardsApi {
            val client = OkHttpClient.Builder().addInterceptor(settings).build()
            // The base URL is read from the app's setting once, at creation, so a later change to
            // that setting needs a new CardsApi. Retrofit requires the URL to end with a slash.
            return createResultApi(Retrofit.Builder()
                .addConverterFactory(DomainUrlLoader.domainLazy.asConverterFactory("application/json".toMediaType()))
                .baseUrl(DomainUrlLoader.loadDomainUrl(context)).client(client)
                .addCallAdapterFactory(ResultCallAdapterFactory(1))
                .build(), CardsApi::class.java)
        }
    }
}
