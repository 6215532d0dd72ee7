package workdata

import androidx.work.Data
import androidx.work.ListenableWorker
import kotlin.reflect.KClass

/** The input data that names this worker to DelegatingWorker, which hands the run on to it. */
fun KClass<out ListenableWorker>.createTypeInfo(): Data =
    Data.Builder().putString("RouterWorkerDelegateClassName", qualifiedName).build()
