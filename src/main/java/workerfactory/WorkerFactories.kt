package workerfactory

import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider

/**
 * The app component's worker factories, keyed by the worker's class name: DelegatingWorker finds the
 * worker named in its input data here.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WorkerFactories {
    fun workerFactories(): Map<String, @JvmSuppressWildcards Provider<WorkerAssistedFactory<out ListenableWorker>>>
}
