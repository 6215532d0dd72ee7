/*
 * Extends the SMP FCM service base with four injected dependencies and a shared Json decoder.
 */
package com.samsung.android.app.find.push

import android.annotation.SuppressLint
import app.geofence.ObtaZoCoordinator
import app.push.SmpFcmServiceBase
import app.push.SmpMessageHandler
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json
import updates.GeofencingUpdater

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class FindSmpFcmService : SmpFcmServiceBase() {

    @Inject
    lateinit var smpMessageHandler: SmpMessageHandler

    @Inject
    lateinit var notificationHelper: ObtaZoCoordinator

    @Inject
    lateinit var tokenManager: GeofencingUpdater

    @Inject
    lateinit var appScope: CoroutineDispatcher

    /**
     * Decodes leniently: keys in incoming JSON with no matching property are skipped instead of
     * failing the decode.
     */
    val json = Json { ignoreUnknownKeys = true }

    private companion object {
        const val DefaultId = 0
    }
}
