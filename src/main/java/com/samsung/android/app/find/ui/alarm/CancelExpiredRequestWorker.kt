/*
 * Background job that cancels expired requests on an IO dispatcher and always reports success to
 * WorkManager. The handler is resolved from the app component through the nested EntryPoint marker
 * while the worker is being constructed. A failed lookup or cast therefore throws at construction,
 * before doWork ever runs.
 */
package com.samsung.android.app.find.ui.alarm

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import di.AppComponent
import inject.EntryPointLookup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import request.ExpiredRequestHandler
import work.SuccessResult

class CancelExpiredRequestWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    private val expiredRequestHandler: ExpiredRequestHandler =
        (EntryPointLookup.get(EntryPoint::class.java, context.applicationContext) as AppComponent)
            .expiredRequestHandlerProvider.get()

    override suspend fun doWork(): ListenableWorker.Result =
        withContext(Dispatchers.IO) {
            expiredRequestHandler.cancelExpiredRequests()
            SuccessResult()
        }

    interface EntryPoint
}
