/*
 * Background work that only logs the current time and reports success; it has no other effect.
 */
package com.samsung.android.app.find.core.data.alarm

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.log.Logger2

class PeopleShareWakeUpWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
  override suspend fun doWork(): Result {
    Logger2.d(TAG, "doWork" , "time : ${System.currentTimeMillis()}")
    return Result.success()
  }

  companion object{
    private const val TAG = "PeopleShareWakeUpWorker"
  }
}
