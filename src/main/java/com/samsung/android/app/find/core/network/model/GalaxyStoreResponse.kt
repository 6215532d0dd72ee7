package com.samsung.android.app.find.core.network.model

/**
 * The Galaxy Store's answer to the update check (stubUpdateCheck.as): the result code and message,
 * the newest version code the store holds for the app, and its extra value (a JSON text whose "CU"
 * names the critical update version). Fields the store leaves out are null.
 */
data class GalaxyStoreResponse(
    val appId: String? = null,
    val resultCode: String? = null,
    val resultMsg: String? = null,
    val versionCode: String = "",
    val versionName: String? = null,
    val extraValue: String? = null,
)
