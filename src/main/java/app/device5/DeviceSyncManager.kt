/*
 * Holds six untyped slots whose meaning depends on which constructor filled them and which method
 * reads them. The Context constructor fills them with device details: locale language, OS release,
 * model, incremental build and the SIM's mcc and mnc, and getInstance keeps one such instance. The
 * mode constructor fills the slots with maps and a lock, which completeConnectionRequest uses to
 * resume the coroutines waiting on a device id and to drop that id's entries. collectBackupData
 * casts the same slots to repositories and a Context and gathers their backup JSON under fixed
 * keys, with the private extension functions at the end supplying three of those parts. A slot
 * holding another type than the reading method casts to makes that cast throw.
 */
package app.device5

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import app.data.prefs.AppPreferencesDataSource2
import app.entity.HistoryEntry
import app.env.ServerEnvReader
import app.find.network.DomainUrlLoader
import app.find.repository.ManagePeopleRestorer
import app.find.repository.SettingsRepository
import app.log.Logger2
import app.sharing3.DeviceOwnerRepository
import app.sharing3.HistoryRepository
import app.util.DeviceIdMasker
import com.google.gson.Gson
import kotlinx.coroutines.flow.first

class DeviceSyncManager {
    @JvmField
    var language: Any? = null

    @JvmField
    var lock: Any? = null

    @JvmField
    var model: Any? = null

    @JvmField
    var incrementalVersion: Any? = null

    @JvmField
    var mcc: Any? = null

    @JvmField
    var mnc: Any? = null

    companion object {
        @Volatile
        @JvmField
        var instance: DeviceSyncManager? = null

        @JvmStatic
        fun getInstance(context: Context): DeviceSyncManager {
            // Locks on every call. Only the first caller's Context builds the instance, and later
            // contexts are ignored.
            synchronized(DeviceSyncManager::class.java) {
                if (instance == null) {
                    instance = DeviceSyncManager(context)
                }
            }
            // Read after the synchronized block, so @Volatile on instance makes the value written
            // inside it visible here.
            return instance!!
        }
    }

    constructor(mode: Int) {
        // Mode 6 gives an unset AtomicBoolean, a latch of count one and a file name. Any other
        // mode gives a ReentrantLock in lock and insertion-ordered maps in the other five slots.
        when (mode) {
            // 6: 공개 접미사 목록 로더 상태
            6 -> {
                lock = AtomicBoolean(false)
                model = CountDownLatch(1)
                language = "PublicSuffixDatabase.list"
            }
            else -> {
                language = LinkedHashMap<Any?, Any?>()
                lock = ReentrantLock()
                model = LinkedHashMap<Any?, Any?>()
                incrementalVersion = LinkedHashMap<Any?, Any?>()
                mcc = LinkedHashMap<Any?, Any?>()
                mnc = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    constructor(context: Context) {
        // Empty strings rather than null, so mcc and mnc stay "" when there is no ready SIM or
        // the operator code is shorter than three characters.
        mcc = ""
        mnc = ""

        language = context.resources.configuration
            .locale
            .language

        lock = Build.VERSION.RELEASE

        model = Build.MODEL

        incrementalVersion = Build.VERSION.INCREMENTAL

        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        if (telephonyManager != null && telephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
            // For example, "310260" gives mcc "310" and mnc "260", while "310" gives mcc "310" and
            // mnc "".
            telephonyManager.simOperator
                ?.takeIf { it.length >= 3 }
                ?.let { simOperator ->
                    mcc = simOperator.substring(0, 3)
                    mnc = simOperator.substring(3)
                }
        }
    }

    constructor()

    /**
     * A LinkedHashMap from the mode constructor passes this cast because it extends HashMap. A
     * null slot raises IllegalStateException.
     */
    fun putMetadata(key: String, value: String) {
        @Suppress("UNCHECKED_CAST")
        val metadata = mnc as HashMap<String, String>?
            ?: throw IllegalStateException("Property \"autoMetadata\" has not been set")
        metadata[key] = value
    }

    fun incrementCount(deviceId: String) {
        @Suppress("UNCHECKED_CAST")
        val counts = mcc as LinkedHashMap<String, Any?>
        if (counts.containsKey(deviceId)) {
            // Each id is counted from 1 on its first call, then 2, 3 and so on. Reading the value
            // through Number accepts any numeric type already stored.
            counts[deviceId] = (counts[deviceId] as Number).toInt() + 1
        } else {
            counts[deviceId] = 1
        }
    }

    @Throws(JSONException::class)
    suspend fun collectBackupData(): JSONObject {
        val backup = JSONObject()
        backup.put("PREFERENCES", (lock as AppPreferencesDataSource2).backupData())
        backup.put("SETTINGS", (model as SettingsRepository).getSettingsJson())

        val history = incrementalVersion as HistoryRepository
        backup.put("HISTORY", withContext(Dispatchers.IO) { history.backupData() })

        val people = mcc as ManagePeopleRestorer
        backup.put("PEOPLE", withContext(Dispatchers.IO) { people.backupData() })

        // Initial values that the IO block below overwrites. An exception from either reader
        // propagates out of this method.
        var serverEnv = "PROD"
        var domainUrl = "https://api.devicelocator.example"
        withContext(Dispatchers.IO) {
            // Read where the app reads them: server_env.dat and domain_url.dat of the context slot.
            val context = language as Context
            serverEnv = ServerEnvReader(context).readServerEnv()
            domainUrl = DomainUrlLoader.loadDomainUrl(context)
        }

        val hidden = JSONObject()
        hidden.put("ServerEnv", serverEnv)
        hidden.put("DomainUrl", domainUrl)
        backup.put("HIDDEN", hidden)

        val repDevices = mnc as DeviceOwnerRepository
        backup.put("REPDEVICE", withContext(Dispatchers.IO) { repDevices.backupData() })
        return backup
    }

    // 연결 요청 반환
    fun completeConnectionRequest(deviceId: String, isSuccess: Boolean, exception: Exception?) {
        Logger2.logDebug("ConnectionDataHandler", "returnConnectionRequest", "${DeviceIdMasker.mask(deviceId)}, isSuccess: $isSuccess, exception: $exception")
        val lock = this.lock as ReentrantLock
        lock.lock()
        @Suppress("UNCHECKED_CAST")
        val pending = language as LinkedHashMap<String, MutableList<CancellableContinuation<Unit>>>
        // A copy, so resuming a waiter never iterates the live list.
        val resumed = pending[deviceId]?.toList()
        resumed?.let { list ->
            // 모든 연결 요청을 완료함
            list.forEach {
                // Cancelled waiters are skipped but still removed below, because they are in the
                // copy.
                if (it.isActive) {
                    if (isSuccess) {
                        it.resume(Unit)
                    } else {
                        // Fails waiters with the exception's cause. If the exception or its cause
                        // is null, a generic "Connection failed" is used instead.
                        it.resumeWithException(exception?.cause ?: Exception("Connection failed"))
                    }
                }
            }
        }
        lock.unlock()
        // Waiters added while the lock was released are not in the copy, so removeAll keeps them.
        // The list is deleted only when nothing remains.
        lock.lock()
        // The resumed waiters are removed in a second locked step, and the list goes once it is
        // empty.
        pending[deviceId]?.let {
            it.removeAll(resumed.orEmpty())
            if (it.isEmpty()) pending.remove(deviceId)
        }
        lock.unlock()
        (model as LinkedHashMap<String, *>).remove(deviceId)
        (incrementalVersion as LinkedHashMap<String, *>).remove(deviceId)
        (mcc as LinkedHashMap<String, *>).remove(deviceId)
        (mnc as LinkedHashMap<String, *>).remove(deviceId)
    }

}

/**
 * The backup side of HistoryRepositoryImpl.restoreData: every history row under "History", as the
 * Gson array of HistoryEntry that the restore reads (rows as saveHistoryModel stores them).
 */
private suspend fun HistoryRepository.backupData(): JSONObject {
    val rows = getAllHistoryFlow().first().map {
        // Every row is rebuilt with 0 as the first argument and null in the eleventh position, and
        // its other fields are copied unchanged.
        HistoryEntry(0, it.historyType, it.userId, it.userName, it.deviceId, it.deviceName, it.fromNode, it.timeStamp, it.tabType, it.units, null, it.isSocialId)
    }
    // Encodes the rows as a JSON string with Gson and stores that string under "History".
    return JSONObject().put("History", Gson().toJson(rows))
}

/** The backup side of ManagePeopleRestorer.restoreData: the people order under "ManagePeople". */
private suspend fun ManagePeopleRestorer.backupData(): JSONObject {
    // Takes only the first value the flow emits, so the backup is a single snapshot of the order.
    val rows = getManagePeopleData().first().map { app.entity.ManagePeopleEntity(it.userId, it.order) }
    return JSONObject().put("ManagePeople", Gson().toJson(rows))
}

/** The user's representative device under "RepDevice" (empty when none is set). */
private suspend fun DeviceOwnerRepository.backupData(): JSONObject {
    // With no representative device, returns an empty object and no "RepDevice" key.
    val repDevice = loadRepDevice() ?: return JSONObject()
    return JSONObject().put("RepDevice", Gson().toJson(repDevice))
}
