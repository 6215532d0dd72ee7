/*
 * Runs one of three suspend jobs chosen by kind, with the untyped receiver, argument and extra
 * cast back to the types that branch expects; a mismatch throws ClassCastException. Kind 0
 * resolves an address for LocationHistoryViewModel and caches it in the model's addressCache. Kind
 * 1 sends a binder transaction through the controller's connector. Any other kind either expires
 * requested consents or sends them again. run returns Any?, so each caller casts the result back
 * itself.
 */
package app.locationhistory

import android.bluetooth.BluetoothDevice
import android.os.Parcel
import app.obtazo.child.ResultCallback
import com.samsung.android.fme.plugin.FmeSupportProxy
import app.data.prefs.ConsentState
import app.device.plugin.BleMonitoringController
import kotlinx.coroutines.flow.firstOrNull
import app.log.Logger2
import app.sharing2.AppComponents
import app.find.repository.WeltaTroRepositoryImpl
import android.os.IInterface as RssiListener

// Background work for one of three callers, chosen by kind:
//   0 = LocationHistoryViewModel (cached address lookup),
//   1 = BleMonitoringController  (startRssiMonitoring over the FME plugin binder),
//   2 = WeltaTroRepositoryImpl (expire requested consents older than a day).
class SuspendWork(
    private val kind: Int,
    private var receiver: Any?,
    private var argument: Any?,
    private var extra: Any?,
    private val timestamp: Long,
) {
    suspend fun run(): Any? {
        return when (kind) {
            0 -> fetchAddress(
                receiver as LocationHistoryViewModel,
                timestamp,
                argument as String,
                extra as String,
            )
            1 -> startRssiMonitoring(
                receiver as BleMonitoringController,
                argument as BluetoothDevice,
                timestamp,
                extra as RssiListener,
            )
            else -> expireStaleRequests(receiver as WeltaTroRepositoryImpl)
        }
    }

    /**
     * A cache hit returns without calling the provider. Otherwise the provider's result must be a
     * Pair; its two parts are turned into strings and the place name is left empty.
     */
    private suspend fun fetchAddress(
        model: LocationHistoryViewModel,
        time: Long,
        latitude: String,
        longitude: String,
    ): Result<Triple<String, String, String>> {
        val cached = model.addressCache[time]
        if (cached != null) return Result.success(cached)
        val addressProvider = model.findClientProvider.dataSource
        // Any exception, or a result that is not a Pair, ends as a null address and so the fixed
        // failure below; only a success is stored under time.
        val address = runCatching { addressProvider.fetchAddress(latitude, longitude) }.mapCatching { it as Pair<*, *> }
            .map { Triple(it.first.toString(), it.second.toString(), "") }
            .onSuccess { model.addressCache[time] = it }
            .getOrNull()
        return if (address != null) {
            Result.success(address)
        } else {
            Result.failure(Exception("Failed to get address"))
        }
    }

    private suspend fun startRssiMonitoring(
        monitor: BleMonitoringController,
        device: BluetoothDevice,
        time: Long,
        callback: RssiListener,
    ): Result<Boolean> {
        Logger2.logDebug("FmmSearchServiceImpl", "startRssiMonitoring", "")
        val connector = monitor.connector as app.device.plugin.FmmConnectorImpl
        val fme = connector.getFmeSupport().getOrNull()
        // Without an FME support object, the fixed failure is returned.
        if (fme != null) {
            val callbackStub = callback
            val proxy = fme as FmeSupportProxy
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            // The fields are written in a fixed order (token, device, time, callback binder), and
            // readException rethrows an exception the remote side reported. The finally block
            // recycles both parcels on every exit, including the early success return.
            try {
                data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport")
                data.writeTypedObject(device, 0)
                data.writeLong(time)
                data.writeStrongInterface(callbackStub)
                proxy.remote.transact(12, data, reply, 0)
                reply.readException()
                // A zero reply falls through to the failure.
                if (reply.readInt() != 0) return Result.success(true)
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
        return Result.failure(Exception("startRssiMonitoring failed"))
    }

    /**
     * Only consents whose state ordinal equals REQUESTED are handled; a null list returns after
     * the log line.
     */
    private suspend fun expireStaleRequests(repository: WeltaTroRepositoryImpl) {
        val all = repository.observeAllRemoteConsents()
        val requests = all?.filter { it.state == ConsentState.REQUESTED.ordinal }
        // if 24h passed since the consent request, set EXPIRED
        val expiryPeriodMs = 24 * 60 * 60 * 1000
        val now = System.currentTimeMillis()
        Logger2.logDebug("WeltaTroRepositoryImpl", "syncWeltaTroState", "requests=${requests?.size}")
        if (requests == null) return
        requests.forEach {
            // With requestedTime t, any now at or after t + 86,400,000 marks the consent EXPIRED;
            // anything earlier sends the request again with an empty Bundle.
            if (it.requestedTime + expiryPeriodMs <= now) {
                repository.setPeopleShareWeltaTroState(it.contentId, ConsentState.EXPIRED, it.targetUserId)
            } else {
                repository.requestWeltaTro(AppComponents.parseType(it.contentId), it.targetUserId, android.os.Bundle())
            }
        }
    }
}
