package com.samsung.android.app.find.core.network

import retrofit2.Retrofit

/**
 * Builds the Galaxy Store update-check service. The store host is the system property
 * "find.galaxystore.url" (runs and tests point it at this machine), else the store's own host.
 */
object GalaxyStoreRetrofit {
    const val DEFAULT_STORE_URL = "https://vas.samsungapps.com/"

    fun storeUrl(): String = System.getProperty("find.galaxystore.url", DEFAULT_STORE_URL)

    fun <T> create(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(storeUrl())
        .addConverterFactory(GalaxyStoreXmlConverterFactory())
        .build()
        .create(service)
}
