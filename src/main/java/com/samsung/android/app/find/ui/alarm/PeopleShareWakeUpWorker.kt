/*
 * Wake-up job with no work of its own: doWork logs the current time in milliseconds and always
 * returns success.
 */
package com.samsung.android.app.find.ui.alarm

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import logging.Logger
import work.SuccessResult

class PeopleShareWakeUpWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): ListenableWorker.Result {
        val time = System.currentTimeMillis()
        Logger.d("PeopleShareWakeUpWorker", "doWork", "time : $time")
        return SuccessResult()
    }
}
