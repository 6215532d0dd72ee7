/*
 * Runs one of two suspendable jobs, chosen by the case number that each constructor sets: case 0
 * answers a location request and case 1 checks the store for a newer app version. The fields are
 * untyped and are cast back in each branch, so owner, argument and callback must match the
 * constructor that set case. Location results pass through DelegatingAdapter's shared lastLocation
 * cache and are handed to a continuation. Version results are emitted to a flow collector and,
 * after a store query, written back to the checker's store source.
 */
package address

import account.SAManager
import app.adapter.DelegatingAdapter
import android.content.Context
import android.location.Location
import geo.model.Geolocation
import com.samsung.android.app.find.core.model.type.GalaxyStoreResultType
import app.location3.VersionCheckCancelled
import app.location3.VersionCheckError
import app.geo.serialization.FindLocationServiceImpl
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import app.log.Logger2
import app.find.network.StoreSupport
import org.json.JSONObject
import app.updatecheck.GalaxyStoreUpdateChecker
import java.util.concurrent.CancellationException

/**
 * The primary constructor is private, so only the two secondary constructors can build an
 * instance, which keeps case in step with the types held in owner, argument and callback.
 */
class RecentVersionCoroutine private constructor(
    val case: Int,
    var owner: Any?,
    var argument : Any,
    var timeout : Long = 0,
    var maxAge : Long = 0,
    var callback : Any? = null
) {
    /**
     * Case 0: owner is the adapter, argument is the context used for a fresh fix, and callback is
     * the continuation that deliverLocation resumes.
     */
    constructor(
        adapter: DelegatingAdapter,
        context: Context,
        timeout: Long,
        maxAge: Long,
        callback: CancellableContinuation<Geolocation>
    ) : this(0, adapter, context, timeout, maxAge, callback)

    /**
     * Case 1: argument carries the collector, timeout and maxAge stay 0, and callback stays null.
     */
    constructor(
        updateChecker: GalaxyStoreUpdateChecker,
        collector: FlowCollector<GalaxyStoreResultType>
    ) : this(1, updateChecker, collector)

    /**
     * Any case other than 0 runs the version check, and both branches return Unit.
     */
    suspend fun invokeSuspend(): Any {
        return when(case) {
            0 -> resolve()
            else -> checkRecentVersion()
        }
    }

    private suspend fun resolve(): Any {
        // These casts throw ClassCastException if the adapter or its delegate is not of the
        // expected type.
        val rcvrProvider = owner as DelegatingAdapter
        val provider = rcvrProvider.delegate as FindLocationServiceImpl
        val request = callback as CancellableContinuation<Geolocation>
        // lastLocation is shared by every instance. With maxAge 0, a cached fix is reused only if
        // its time lies in the future, so a fresh fix is normally requested.
        val cached = DelegatingAdapter.lastLocation
        // Reuse the last known location while the previously delivered one is younger than maxAge
        if (cached != null && System.currentTimeMillis() - (DelegatingAdapter.lastLocation?.time ?: 0L) < maxAge) {
            DelegatingAdapter.lastLocation = cached
            DelegatingAdapter.deliverLocation(request, cached, null)
        } else {
            // On success the shared cache is updated before delivery, so a later request within
            // maxAge can reuse this fix.
            provider.currentLocation(
                argument as Context,
                timeout,
            ).fold(
                onSuccess = { location ->
                    DelegatingAdapter.lastLocation = location
                    DelegatingAdapter.deliverLocation(request, location, null)
                },
                onFailure = { e ->
                    val failure = if (e is CancellationException) {
                        // Cancellation is not rethrown here; the continuation receives it as a
                        // failure value.
                        VersionCheckCancelled
                    } else {
                        // A null message becomes "Unknown".
                        VersionCheckError(e.message ?: "Unknown")
                    }
                    DelegatingAdapter.deliverLocation(request, null, failure)
                }
            )
        }
        return Unit
    }

    private suspend fun checkRecentVersion(): Any {
        val updateChecker = owner as GalaxyStoreUpdateChecker
        val updateChecker2 = updateChecker.galaxyStoreSource
        val currentTime = System.currentTimeMillis()
        // A missing stored time becomes 0, so the elapsed time exceeds the threshold and forces a
        // store query.
        val lastUpdateCheckTime = updateChecker2.getLastUpdateCheckTime().first() ?: 0L
        var latestVersionCode = updateChecker2.getLatestVersionCode().first() ?: ""
        var criticalVersionCode = updateChecker2.getCriticalVersionCode().first() ?: ""
        // 36 hours
        val CHECK_THRESHOLD = 129600000L
        // For example, a check 10 hours ago (36,000,000 ms) with a stored latest code reuses the
        // stored values, while one 40 hours ago (144,000,000 ms) queries the store.
        if (currentTime - lastUpdateCheckTime >= CHECK_THRESHOLD || latestVersionCode.isBlank()) {
            // If there is no response, the method returns without emitting or saving anything.
            val response = StoreSupport.reportDeviceInfo(
                updateChecker.context,
                updateChecker.versionSource.buildAccountInfo().countryCode
            ) ?: return Unit
            val newVersionCode =
                response.versionCode
            // The critical version comes only from the store response, not from the stored value
            criticalVersionCode = ""
            val extraValue = response.extraValue
            if (extraValue != null) JSONObject(
                extraValue
            ).optString(
                "CU",
                ""
            )?.let {
                // optString defaults to "", so this is the CU value or an empty string.
                criticalVersionCode = it
            }
            latestVersionCode = newVersionCode
            // The result is emitted before anything is saved, so if emit throws, the new values
            // are lost.
            val galaxyStoreResultType =
                GalaxyStoreUpdateChecker.getResultType(updateChecker, latestVersionCode, criticalVersionCode)
            (argument as FlowCollector<GalaxyStoreResultType>).emit(galaxyStoreResultType)
            // The check time is saved only together with a non-blank version, so a blank reply
            // forces a query next time.
            if (!latestVersionCode.isBlank()) {
                updateChecker2.setLastUpdateCheckTime(currentTime)
                updateChecker2.setLatestVersionCode(latestVersionCode)
            }
            if (!criticalVersionCode.isBlank()) {
                updateChecker2.setCriticalVersionCode(criticalVersionCode)
            }
            Logger2.logInfo(
                "GetRecentVersionUseCase",
                "GetRecentVersionUseCase",
                "check time over than 36 hours, resultCode = ${response.resultCode}, resultMsg = ${response.resultMsg}, versionCode = ${response.versionCode}, criticalUpdateVersion = $criticalVersionCode"
            )
            return Unit
        } else {
            // This branch uses only stored values and writes nothing.
            val galaxyStoreResultType =
                GalaxyStoreUpdateChecker.getResultType(updateChecker, latestVersionCode, criticalVersionCode)
            (argument as FlowCollector<GalaxyStoreResultType>).emit(galaxyStoreResultType)
            Logger2.logInfo(
                "GetRecentVersionUseCase",
                "GetRecentVersionUseCase",
                "last check time term : ${currentTime - lastUpdateCheckTime}, latestVersionCode = $latestVersionCode, criticalUpdateVersion = $criticalVersionCode"
            )
            return Unit
        }
    }

    companion object {
        /** The store version check as a cold flow: each collection runs case 1 with its collector. */
        @JvmStatic
        fun versionFlow(updateChecker: GalaxyStoreUpdateChecker): kotlinx.coroutines.flow.Flow<GalaxyStoreResultType> =
            kotlinx.coroutines.flow.flow { RecentVersionCoroutine(updateChecker, this).invokeSuspend() }
    }
}
