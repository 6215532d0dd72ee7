package workrequest

import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy

/** A one-time request for [workerClass], expedited while the app has quota and run as normal work after. */
fun createPolicy(workerClass: Class<out ListenableWorker>): OneTimeWorkRequest.Builder =
    OneTimeWorkRequest.Builder(workerClass).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
