/*
 * Registers this device's push token with the server, along with the device id, app version,
 * device type and a comma-separated feature list. registerIfNeeded checks the account access token
 * first. When the token is empty or expired, it starts an account info request and blocks on a
 * kind-1 PushTokenRetryCoroutine, which waits up to three seconds and then registers and syncs
 * roles only if a token exists. Otherwise it registers directly. invoke and
 * handleServiceStatusChange both lead to registerIfNeeded. Only success is stored, through
 * setPushTokenRegistered(true).
 */
package app.push3

import account.SAManager
import android.content.Context
import android.content.pm.PackageManager
import account.AccountManager2
import app.geofence3.GeofenceClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.log.Logger2
import app.find.network.NetworkDataSource
import app.find.people.RoleSyncRepository
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppPreferencesDataSource2
import app.util.DeviceIdMasker
import sdk.AckSender
import app.log.Logger2 as Log2
import app.preferences.SmpPreferences
import social.buddy.BuddyContactFinder

private const val TAG = "RegisterSmpPushTokenUseCase"

public final class RegisterPushTokenUseCase(
    val context: Context,
    val deviceIdProvider: NetworkDataSource,
    val pushTokenStore: AppPreferencesDataSource2,
    val featureProvider: dagger.Lazy<GeofenceClient>,
    val socialAccount: BuddyContactFinder,
    val deferredWork: RoleSyncRepository,
    val settings: AccountManager2
) {

    suspend fun registerIfNeeded() {
        val accountInfo = (settings as SAManager).buildAccountInfo()
        val tokenLength = accountInfo.accessToken.token.length

        // In both the empty and the expired case, this method returns without calling
        // registerPushToken itself and leaves registration to the retry coroutine.
        if (tokenLength == 0 || settings.isTokenExpired) {
            settings.launchSAInfoRequest()
            runBlocking {
                PushTokenRetryCoroutine(1, this@RegisterPushTokenUseCase).run()
            }
            return
        }

        registerPushToken()
    }

    /** What the receivers run (boot, token change, app update): the same as registerIfNeeded. */
    suspend operator fun invoke() = registerIfNeeded()

    /**
     * The mobile service changed status: re-read its social-id support and, when that changed,
     * register again so the server gets the feature list with or without SOCIAL_ID.
     */
    suspend fun handleServiceStatusChange() {
        val before = socialAccount.isSocialIdSupported(false)
        if (socialAccount.isSocialIdSupported(true) != before) registerIfNeeded()
    }

    suspend fun registerPushToken() {
        var deviceId = ""

        // If the device id flow ends without emitting, the exception is only logged and deviceId
        // stays empty, as it does for a null first value; the check below then returns early.
        try {
            val used = (pushTokenStore as AppPreferencesDataSource).getCurrentDeviceId()
            deviceId = used.first() ?: ""
        } catch (e: NoSuchElementException) {
            Logger2.logError(
                TAG,
                "registerPushToken",
                "registerPushToken : NoSuchElementException = $e"
            )
        }

        val contextVal = context
        requireNotNull(contextVal) { "context" }
        val pid = SmpPreferences.getInstance(contextVal.applicationContext).getPid()

        Log2.w("b", "get token : " + AckSender.maskToken(pid))

        Logger2.logDebug(
            TAG,
            "registerPushToken",
            "registerPushToken : deviceId = ${DeviceIdMasker.mask(deviceId, false)}, pushToken = ${DeviceIdMasker.mask(pid, false)}"
        )

        // Both a non-empty push token and a non-empty device id are required. Otherwise only a
        // warning is logged, and the registered flag keeps its previous value.
        if (pid == null || pid.isEmpty() || deviceId.isEmpty()) {
            Logger2.logWarning(
                TAG,
                "registerPushToken",
                "registerPushToken : pushToken or deviceId is invalid."
            )
            return
        }

        val hasSocialId = socialAccount.isSocialIdSupported(false)
        val version = featureProvider.get().getVersion()
        // For example, with version "7", country "KOR" and social id supported, this builds
        // "7,FAMILY_SHARE,NEW_LOCATION_API,REMOTE_AGREEMENT,SOCIAL_ID" followed by whatever
        // AckSender.featureSuffix returns.
        val sb = StringBuilder()
        sb.append(version)
        if (settings.buildAccountInfo().countryCode.let { it == "KOR" || it == "USA" }) sb.append(",FAMILY_SHARE")
        sb.append(",NEW_LOCATION_API,REMOTE_AGREEMENT")
        if (hasSocialId) sb.append(",SOCIAL_ID")
        sb.append(AckSender.featureSuffix(contextVal))
        val features = sb.toString()

        Logger2.logVerbose(TAG, "registerPushToken", "features=$features")

        // A package lookup failure leaves appVersion null, and an empty version is sent.
        var appVersion: String? = null
        try {
            appVersion = contextVal.packageManager
                .getPackageInfo(contextVal.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Logger2.logError(TAG, "getAppVersion", "not found package name = $e")
        }

        val pm = contextVal.packageManager
        // The PC feature is checked first, so a device that reports both PC and watch is sent as
        // "PC". A device with neither is sent as "ANDROID".
        val deviceType = when {
            pm.hasSystemFeature("android.hardware.type.pc") -> "PC"
            pm.hasSystemFeature("android.hardware.type.watch") -> "WEAROS"
            else -> "ANDROID"
        }

        val result = deviceIdProvider.registerPushToken(
            deviceId, pid, appVersion ?: "", deviceType, features
        )

        // onSuccess
        if (result.isSuccess) {
            Logger2.logDebug(TAG, "registerPushToken", "registerPushToken : onSuccess")
            pushTokenStore.setPushTokenRegistered(true)
        }

        // onFailure
        val failure = result.exceptionOrNull()
        // A failure is only logged. The registered flag is not cleared, and no retry happens here.
        if (failure != null) {
            Logger2.logWarning(
                TAG,
                "registerPushToken",
                "registerPushToken : onFailure = $failure"
            )
        }
    }
}
