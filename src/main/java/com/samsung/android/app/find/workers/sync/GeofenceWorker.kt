/*
 * Runs as a WorkManager job that calls the geofencing fetch use case once, on the injected
 * dispatcher, and then returns success.
 */
package com.samsung.android.app.find.workers.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.geofence.GeofencingFetchUseCase
import app.geofence.invoke
import com.samsung.android.app.find.workers.helper.DelegatingWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GeofenceWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val fetchGeofencing: GeofencingFetchUseCase,
) : CoroutineWorker(appContext, workerParams) {


    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        // The use case is called as a function through the imported invoke operator, and any
        // exception it throws leaves doWork uncaught.
        fetchGeofencing()
        Result.success()
    }

    companion object {
        private val delegate = DelegatingWorker.createPolicy<GeofenceWorker>()
    }
}
