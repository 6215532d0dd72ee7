/*
 * Requests a precise location fix when its alarm fires. If nothing comes back, or the result
 * reports failure, it posts a notification carrying the failure subtext. Both dependencies are
 * taken from the app component at construction. The work runs on the main dispatcher and reports
 * success whether or not a location was obtained.
 */
package com.samsung.android.app.find.ui.alarm

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.samsung.android.app.find.R
import di.AppComponent
import inject.EntryPointLookup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.LocationProvider
import preciselocation.PreciseLocationNotifier
import work.SuccessResult

class PreciseLocationAlarmWorker(
    private val context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    private val notificationHelper: PreciseLocationNotifier =
        PreciseLocationNotifier(
            (EntryPointLookup.get(EntryPoint::class.java, context.applicationContext) as AppComponent)
                .notificationServiceProvider.get()
        )

    private val locationProvider: LocationProvider =
        (EntryPointLookup.get(EntryPoint::class.java, context.applicationContext) as AppComponent)
            .locationProvider()

    override suspend fun doWork(): ListenableWorker.Result = withContext(Dispatchers.Main) {
        val location = locationProvider.getPreciseLocation()
        // A null result and an unsuccessful one share this path, so the user sees the same failure
        // notification in both cases.
        if(location == null || location.isSuccess == false){
            val text = context.getString(R.string.precise_location_failed_subtext)
            notificationHelper.showPreciseLocationFailedNotification(text)
        }
        SuccessResult()
    }

    interface EntryPoint
}
