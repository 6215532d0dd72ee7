package app.device5

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import callbacks.IndexedContinuation
import codes.LogTypeCodes
import com.google.android.gms.internal.measurement.H1_2
import common.AppHandle
import common.TextMasker
import executors.IndexedExecutor
import heartbeat.HeartBeatController
import heartbeat.HeartBeatSource
import heartbeat.HeartBeatStorage
import installations.InstallationToken
import installations.InstallationsClient
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import metadata.AppMetadata
import okio.ByteString
import okio.Source
import okio.buffer
import okio.source
import org.json.JSONException
import org.json.JSONObject
import platform.ContextRegistry
import prefs.PreferencesStore
import providers.ValueProvider
import repository.HistoryStore
import repository.PeopleStore
import repository.RepDeviceStore
import repository.SettingsStore
import rpc.DirectExecutor
import rpc.MessengerConnection
import rpc.MessengerRequest
import rpc.ResponseHandlers
import rpc.RpcClient
import runnables.IndexedRunnable
import tasks.TaskImpl
import transport.EncodedData
import transport.TaskCallback
import transport.TransportEvent
import useragent.UserAgentSource

/**
 * Holds six untyped slots whose meaning depends on the constructor used; each method casts them to
 * the types it needs and fails with ClassCastException if this instance was built for another
 * role.
 */
class DeviceSyncManager {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    @JvmField
    var fifth: Any? = null

    @JvmField
    var sixth: Any? = null

    companion object {
        @Volatile
        @JvmField
        var instance: DeviceSyncManager? = null

        @JvmStatic
        fun getInstance(context: Context): DeviceSyncManager {
            // Locks on every call so only one Context-built instance is ever created; instance is
            // volatile so the read after the lock sees the stored value.
            synchronized(DeviceSyncManager::class.java) {
                if (instance == null) {
                    instance = DeviceSyncManager(context)
                }
            }
            return instance!!
        }
    }

    constructor(mode: Int) {
        when (mode) {
            // 6: 공개 접미사 목록 로더 상태
            6 -> {
                second = AtomicBoolean(false)
                third = CountDownLatch(1)
                first = "PublicSuffixDatabase.list"
            }
            else -> {
                first = LinkedHashMap<Any?, Any?>()
                second = ReentrantLock()
                third = LinkedHashMap<Any?, Any?>()
                fourth = LinkedHashMap<Any?, Any?>()
                fifth = LinkedHashMap<Any?, Any?>()
                sixth = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    constructor(context: Context) {
        // Empty strings rather than null, so fifth and sixth stay "" when there is no ready SIM or
        // the operator code is shorter than three characters.
        fifth = ""
        sixth = ""

        first = context.resources.configuration
            .locale
            .language

        second = Build.VERSION.RELEASE

        third = Build.MODEL

        fourth = Build.VERSION.INCREMENTAL

        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        if (telephonyManager != null && telephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
            telephonyManager.simOperator
                ?.takeIf { it.length >= 3 }
                ?.let { simOperator ->
                    fifth = simOperator.substring(0, 3)
                    sixth = simOperator.substring(3)
                }
        }
    }

    constructor()

    fun putMetadata(key: String, value: String) {
        // autoMetadata must be set before any key is added; otherwise this throws instead of
        // creating a map.
        @Suppress("UNCHECKED_CAST")
        val metadata = sixth as HashMap<String, String>?
            ?: throw IllegalStateException("Property \"autoMetadata\" has not been set")
        metadata[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun build(): TransportEvent {
        // Each missing field adds a leading space, e.g. "Missing required properties:
        // encodedPayload eventMillis"; second may stay null.
        val missingFields = buildString {
            if (first == null) append(" transportName")
            if (third == null) append(" encodedPayload")
            if (fourth == null) append(" eventMillis")
            if (fifth == null) append(" uptimeMillis")
            if (sixth == null) append(" autoMetadata")
        }

        check(missingFields.isEmpty()) {
            "Missing required properties:$missingFields"
        }

        return TransportEvent(
            first as String?,
            second as Int?,
            third as EncodedData?,
            fourth as Long?,
            fifth as Long?,
            sixth as HashMap<String, String>?
        )
    }

    fun chainTask(task: TaskImpl): TaskImpl {
        return task.continueWith(IndexedExecutor(0), TaskCallback(this, 16))
    }

    fun incrementCount(deviceId: String) {
        @Suppress("UNCHECKED_CAST")
        val counts = fifth as LinkedHashMap<String, Any?>
        if (counts.containsKey(deviceId)) {
            // The first call for a deviceId stores 1, later calls add one to the stored number.
            counts[deviceId] = (counts[deviceId] as Number).toInt() + 1
        } else {
            counts[deviceId] = 1
        }
    }

    @Throws(JSONException::class)
    suspend fun collectBackupData(): JSONObject {
        val backup = JSONObject()
        backup.put("PREFERENCES", (second as PreferencesStore).backupData())
        backup.put("SETTINGS", (third as SettingsStore).backupData())

        // History, people and rep-device reads run on the IO dispatcher; preferences and settings
        // are read on the caller's context.
        val history = fourth as HistoryStore
        backup.put("HISTORY", withContext(Dispatchers.IO) { history.backupData() })

        val people = fifth as PeopleStore
        backup.put("PEOPLE", withContext(Dispatchers.IO) { people.backupData() })

        // These defaults are replaced whenever the IO block completes; if a settings getter
        // throws, the exception leaves this method.
        var serverEnv = "PROD"
        var domainUrl = "https://api.devicelocator.example"
        withContext(Dispatchers.IO) {
            val settings = third as SettingsStore
            serverEnv = settings.getServerEnv()
            domainUrl = settings.getDomainUrl()
        }

        val hidden = JSONObject()
        hidden.put("ServerEnv", serverEnv)
        hidden.put("DomainUrl", domainUrl)
        backup.put("HIDDEN", hidden)

        val repDevices = sixth as RepDeviceStore
        backup.put("REPDEVICE", withContext(Dispatchers.IO) { repDevices.backupData() })
        return backup
    }

    @Throws(IOException::class)
    fun openAsset(): Source {
        return (
            ContextRegistry.holder?.context?.assets?.open(first as String)
                ?: if (Build.FINGERPRINT == null) {
                    throw IOException("Platform applicationContext not initialized. Possibly running " +
                            "Android unit test without Robolectric. Android tests should run with Robolectric and call OkHttp.initialize before test")
                } else {
                    throw IOException("Platform applicationContext not initialized. Startup Initializer possibly " +
                            "disabled, call OkHttp.initialize before test.")
                }
            ).source()
    }

    @Throws(IOException::class)
    fun loadSuffixData() {
        try {
            val bytes: ByteString
            val trailingBytes: ByteString
            // The asset is two blocks, each a 4-byte big-endian length followed by that many
            // bytes.
            openAsset().buffer().use {
                bytes = it.readByteString(it.readInt().toLong())
                trailingBytes = it.readByteString(it.readInt().toLong())
            }
            // Both fields are set together under this lock so a reader holding it never sees one
            // block without the other.
            synchronized(this) {
                fourth = bytes
                fifth = trailingBytes
            }
        } finally {
            (third as CountDownLatch).countDown()
        }
    }

    // 연결 요청 반환
    fun completeConnectionRequest(deviceId: String, isSuccess: Boolean, exception: Exception?) {
        Logger.debug("ConnectionDataHandler", "returnConnectionRequest", "${TextMasker.mask(deviceId)}, isSuccess: $isSuccess, exception: $exception")
        val lock = second as ReentrantLock
        lock.lock()
        @Suppress("UNCHECKED_CAST")
        val pending = first as LinkedHashMap<String, MutableList<CancellableContinuation<Unit>>>
        pending[deviceId]?.let { list ->
            // 모든 연결 요청을 완료함
            list.forEach {
                // Continuations that are no longer active, such as cancelled ones, are skipped.
                if (it.isActive) {
                    if (isSuccess) {
                        it.resume(Unit)
                    } else {
                        // Resumes with the cause of the given exception; a null exception or null
                        // cause becomes "Connection failed".
                        it.resumeWithException(exception?.cause ?: Exception("Connection failed"))
                    }
                }
            }
        }
        lock.unlock()
        lock.lock()
        // The list is removed in a second locked step, after every waiter on this deviceId has
        // been resumed.
        pending[deviceId]?.let {
            it.clear()
            pending.remove(deviceId)
        }
        lock.unlock()
        (third as LinkedHashMap<String, *>).remove(deviceId)
        (fourth as LinkedHashMap<String, *>).remove(deviceId)
        (fifth as LinkedHashMap<String, *>).remove(deviceId)
        (sixth as LinkedHashMap<String, *>).remove(deviceId)
    }

    fun fillBundle(senderId: String, scope: String, out: Bundle) {
        out.putString("scope", scope)
        out.putString("sender", senderId)
        out.putString("subtype", senderId)

        val app = first as AppHandle
        app.checkNotDeleted()
        out.putString("gmp_app_id", app.options.applicationId)

        val appMetadata = second as AppMetadata
        val gmsVersion = synchronized(appMetadata) {
            // Zero means not yet looked up; if the package info is null the code stays 0 and is
            // looked up again on the next call.
            if (appMetadata.gmsVersionCode == 0) {
                val info: PackageInfo? = appMetadata.getPackageInfo("com.google.android.gms")
                if (info != null) {
                    appMetadata.gmsVersionCode = info.versionCode
                }
            }
            appMetadata.gmsVersionCode
        }
        out.putString("gmsv", gmsVersion.toString())

        out.putString("osv", Build.VERSION.SDK_INT.toString())

        out.putString("app_ver", appMetadata.appVersionCode())

        // 앱 버전의 이름을 가져옵니다.
        val versionName = synchronized(appMetadata) {
            if (appMetadata.versionName == null) {
                appMetadata.loadVersionInfo()
            }
            appMetadata.versionName as String?
        }
        out.putString("app_ver_name", versionName)

        // FirebaseApp 이름의 SHA-1을 가져옵니다.
        app.checkNotDeleted()
        val appName = app.name
        // Sent as is when SHA-1 is unavailable.
        var nameHash = "[HASH-ERROR]"
        try {
            nameHash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.toByteArray()), 11)
        } catch (e: NoSuchAlgorithmException) {
        }
        out.putString("firebase-app-name-hash", nameHash)

        try {
            // A failed or interrupted token lookup is only logged, and the header is left out; an
            // empty token is also left out.
            val token = (H1_2.g((sixth as InstallationsClient).getToken()) as InstallationToken).token
            if (!TextUtils.isEmpty(token)) {
                out.putString("Goog-Firebase-Installations-Auth", token)
            } else {
                Log.w("FirebaseMessaging", "FIS auth token is empty")
            }
        } catch (e: ExecutionException) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e)
        } catch (e: InterruptedException) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e)
        }

        // Unlike the token lookup, this call is not wrapped, so any exception it throws leaves
        // fillBundle.
        out.putString("appid", H1_2.g((sixth as InstallationsClient).getId()) as String?)

        out.putString("cliv", "fcm-25.0.1")

        val heartBeatSource = (fifth as ValueProvider<*>).get() as HeartBeatSource?
        val userAgentSource = (fourth as ValueProvider<*>).get() as UserAgentSource?
        if (heartBeatSource != null && userAgentSource != null) {
            val controller = heartBeatSource as HeartBeatController
            // Locks the controller and then the storage; when shouldSend is true the current date
            // is posted to the storage writer and the log type is 3, otherwise 1.
            val logType = synchronized(controller) {
                val now = System.currentTimeMillis()
                val storage = controller.storageProvider.get() as HeartBeatStorage
                val shouldSend = synchronized(storage) {
                    storage.shouldSend(HeartBeatStorage.globalKey, now)
                }
                if (shouldSend) {
                    synchronized(storage) {
                        val date = storage.formattedDate(System.currentTimeMillis())
                        storage.writer.post(IndexedRunnable(26, storage, date))
                    }
                    3
                } else {
                    1
                }
            }
            // Both client headers are added only when a heartbeat is due.
            if (logType != 1) {
                out.putString("Firebase-Client-Log-Type", LogTypeCodes.toCode(logType).toString())
                out.putString("Firebase-Client", userAgentSource.userAgent())
            }
        }
    }

    fun sendBundleRequest(senderId: String, scope: String, args: Bundle): TaskImpl {
        try {
            fillBundle(senderId, scope, args)
        } catch (e: InterruptedException) {
            val task = TaskImpl()
            task.setException(e)
            return task
        } catch (e: ExecutionException) {
            val task = TaskImpl()
            task.setException(e)
            return task
        }
        val rpc = third as RpcClient
        val executor = DirectExecutor.instance
        val versions = rpc.versions
        // 구버전 Play 서비스는 서비스 경로로 요청
        if (versions.gmsVersion() < 12000000) {
            if (versions.serviceStatus() != 0) {
                return rpc.sendViaService(args).continueWithTask(executor, IndexedContinuation(8, rpc, args))
            }
            val error = IOException("MISSING_INSTANCEID_SERVICE")
            val task = TaskImpl()
            task.setException(error)
            return task
        }
        val connection = MessengerConnection.getInstance(rpc.context)
        // The id is read and incremented under the connection lock so concurrent sends get
        // distinct request ids; the value before the increment is used.
        val requestId = synchronized(connection) {
            connection.nextRequestId++
        }
        return connection.send(MessengerRequest(requestId, 1, 1, args)).continueWith(executor, ResponseHandlers.bundleResult)
    }
}
