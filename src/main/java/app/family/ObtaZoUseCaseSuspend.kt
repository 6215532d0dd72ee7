package app.family

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * Kotlin suspend forms of the Java suspend method ObtaZoUseCase.loadShares (it takes the caller's
 * continuation as its last argument), under the names its Kotlin callers use.
 */

/** Fetches the family shares of the user's family group (SyncObtaZoWorker: `fetchFamilyShares()`). */
suspend operator fun ObtaZoUseCase.invoke(): Unit? =
    suspendCoroutineUninterceptedOrReturn { ObtaZoUseCase.loadShares(this, it) }

/** Same as [invoke], by the name SatelliteShareLocationViewModel uses. */
suspend fun ObtaZoUseCase.fetchShares(): Unit? = invoke()
