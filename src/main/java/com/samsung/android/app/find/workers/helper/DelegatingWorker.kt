/*
 * Runs a worker chosen at run time under one fixed worker class. Requests are built for
 * DelegatingWorker, but the work itself comes from another CoroutineWorker. The companion builds
 * the request with default constraints and T's type info as its input. At run time the constructor
 * reads a class name from the input, asks the Hilt worker-factory map for a matching factory and
 * creates the delegate. doWork forwards to that delegate, while foreground info always comes from
 * this class.
 */
package com.samsung.android.app.find.workers.helper

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import app.find.notification.FindNotificationManager
import workerfactory.WorkerFactories
import androidx.work.WorkRequest
import workconfig.createDefaultConfig
import workdata.createTypeInfo
import workrequest.createPolicy

class DelegatingWorker(
  appContext: Context,
  workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

  @EntryPoint
  @InstallIn(SingletonComponent::class)
  interface DelegatingWorkerEntryPoint {
    fun findNotificationManager(): FindNotificationManager
  }

  // The real worker is looked up by the class name passed in the input data
  val delegate = workerParams.inputData
    .getString("RouterWorkerDelegateClassName").orEmpty().let {
      // Runs during construction. A missing factory, or a created worker that is not a
      // CoroutineWorker, throws here, so the worker cannot be created at all.
      EntryPointAccessors.fromApplication(appContext, WorkerFactories::class.java)
        .workerFactories()[it]?.get()?.create(appContext, workerParams) as? CoroutineWorker
    } ?: throw IllegalArgumentException("Unable to find appropriate worker")
  private val notificationFactory = EntryPointAccessors.fromApplication(appContext, DelegatingWorkerEntryPoint::class.java).findNotificationManager()

  override suspend fun doWork(): Result {
    return delegate.doWork()
  }

  override suspend fun getForegroundInfo(): ForegroundInfo {
    // A generic notification under id 1 with foreground service type 0; the delegate's own
    // foreground info is never asked for.
    return ForegroundInfo(
      1,
      notificationFactory.buildUnknownNotification(),
      0
    )
  }

  companion object {
    /** The request that runs [T] through this worker, built as every sync worker builds it. */
    inline fun <reified T : CoroutineWorker> createPolicy(): WorkRequest.Builder<*, *> =
      createPolicy(DelegatingWorker::class.java).apply {
        setConstraints(createDefaultConfig())
        // setInputData replaces the builder's input, so T's type info is the whole input data.
        setInputData(T::class.createTypeInfo())
      }
  }
}
