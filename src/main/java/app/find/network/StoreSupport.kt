/*
 * Gathers device, SIM, build and QA-mode details and sends them in one update-check request to the
 * store service, returning the parsed response or null. reportDeviceInfo drives it all: it reads
 * the QA flag from the issue-tracker provider, builds the service with createApi, reads this app's
 * version code, then fills the checkForUpdate arguments. The same QA flag feeds getDeviceModel and
 * hasQaFile. Failed lookups inside the helpers are logged and replaced by defaults, so one missing
 * value does not stop the request.
 */
package app.find.network

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.SemSystemProperties
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import app.log.Logger2
import com.samsung.android.app.find.core.network.GalaxyStoreRetrofit
import com.samsung.android.app.find.core.network.model.GalaxyStoreResponse
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

object StoreSupport {

    /** Issue tracker provider URI whose "mode" column marks the UT mode. */
    private val issueTrackerUri: Uri = Uri.parse("content://issuetracker_provider/ut_store")

    // Builds the store service with its response converter.
    fun createApi(): StubUpdateApi {
        // The store host is read through GalaxyStoreRetrofit (system property find.galaxystore.url,
        // else the store's own host); the store answers in XML.
        return GalaxyStoreRetrofit.create(StubUpdateApi::class.java)
    }

    /**
     * Drops only the first occurrence of the fixed prefix, wherever it sits in Build.MODEL, and
     * then prepends "UT-" when QA mode is on.
     */
    private fun getDeviceModel(isQaTest: Boolean): String {
        val model = Build.MODEL
            .replaceFirst("SAMSUNG-", "")
        return if (isQaTest) "UT-" + model else model
    }

    // Returns 1 when QA mode is already on or the store's QA marker file exists.
    private fun hasQaFile(context: Context, isActive: Boolean): Int {
        // Starts from the caller's flag, so a true isActive returns 1 even when no marker file
        // exists.
        var isQaFile = isActive
        // If the store package is missing or a step throws, the error is logged and the path keeps
        // only what was appended before the failure.
        val path = StringBuilder().apply {
            try {
                // The PackageInfoFlags overload exists only from API 33, so older releases use the
                // int-flags call.
                val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.packageManager.getPackageInfo(
                        "com.sec.android.app.samsungapps",
                        PackageManager.PackageInfoFlags.of(0)
                    )
                } else {
                    context.packageManager.getPackageInfo("com.sec.android.app.samsungapps", 0)
                }
                val versionCode = packageInfo.longVersionCode
                // From store version 453605000 the file lives under the parent of this app's OBB
                // directory, and below 454005000 the store's package folder is added as well.
                // Older stores use the external storage root instead.
                if (versionCode >= 453605000L) {
                    append(context.obbDir.parent)
                    if (versionCode < 454005000L) {
                        append("/com.sec.android.app.samsungapps")
                    }
                } else {
                    append(Environment.getExternalStorageDirectory().absolutePath)
                }
                append("/go_to_andromeda.test")
            } catch (exception: Exception) {
                Logger2.logError(
                    "GalaxyStoreRetrofitBuilder",
                    "getQAFolderPath",
                    "error message : ${exception.message}"
                )
            }
        }.toString()
        // If the existence check throws, the error is logged and the flag stays as it was passed
        // in.
        try {
            if (File(path).exists()) {
                isQaFile = true
            }
        } catch (exception: Exception) {
            Logger2.logError(
                "GalaxyStoreRetrofitBuilder",
                "getPd",
                "error message : ${exception.message}"
            )
        }
        return if (isQaFile) 1 else 0
    }


    /**
     * Any failure, including from the network call, is logged and yields null rather than
     * throwing; cancellation of the caller is passed on.
     */
    suspend fun reportDeviceInfo(context: Context, qaModeName: String): GalaxyStoreResponse? = runCatching {
        val packageName = context.packageName
        // QA mode is on only when the provider returns a first row whose mode column reads "true".
        // A null cursor or an empty result counts as off.
        val isQaMode = context.contentResolver.query(issueTrackerUri, null, null, null, null)
            ?.use { cursor ->
                cursor.moveToFirst() && cursor.getString(cursor.getColumnIndex("mode")) == "true"
            } ?: false
        val api = createApi()
        // If this app's own package cannot be found, the error is logged and version 0 is sent.
        val versionCode = try {
            context.packageManager.getPackageInfo(packageName, 0).longVersionCode
        } catch (exception: PackageManager.NameNotFoundException) {
            Logger2.logError(
                "GalaxyStoreRetrofitBuilder",
                "getVersionCode",
                "error message : ${exception.message}"
            )
            0L
        }

        // The arguments are positional, so their order must match StubUpdateApi.checkForUpdate.
        // The package name is passed twice, and wall-clock time minus elapsed realtime gives the
        // boot moment in epoch milliseconds.
        api.checkForUpdate(
            packageName,
            packageName,
            versionCode.toInt(),
            getDeviceModel(isQaMode),
            (context.getSystemService("phone") as TelephonyManager).simOperator.run {
                // This takes the first three characters of the SIM operator. For example, "310260"
                // gives "310" here and "260" in the next argument, while a null or shorter value
                // gives an empty string.
                if (this != null && length >= 3) substring(
                    0,
                    3
                ) else ""
            },
            (context.getSystemService("phone") as TelephonyManager).simOperator.run {
                // An operator of exactly three characters yields an empty string here, because
                // this needs more than three.
                if (this != null && length > 3) substring(
                    3
                ) else ""
            },
            SemSystemProperties.getSalesCode().takeIf {
                // A null or empty sales code is sent as "NONE".
                it.isNullOrEmpty().not()
            } ?: "NONE",
            qaModeName,
            Build.VERSION.SDK_INT,
            (System.currentTimeMillis() - SystemClock.elapsedRealtime()).toString(),
            when {
                // Any 64-bit ABI wins, so a device that supports both reports "64". Only a device
                // listing neither reports "ex".
                Build.SUPPORTED_64_BIT_ABIS.isNotEmpty() -> "64"
                Build.SUPPORTED_32_BIT_ABIS.isNotEmpty() -> "32"
                else -> "ex"
            },
            Settings.Secure.getString(context.contentResolver, "android_id"),
            hasQaFile(context, isQaMode),
            SemSystemProperties.getInt("ro.build.version.oneui", 0),
            "self"
        )
    }.onFailure { exception ->
        if (exception is CancellationException) throw exception
        // Cancellation has already been rethrown above, so only other failures are logged here,
        // and getOrNull then turns them into null.
        Logger2.logError(
            "GalaxyStoreRetrofitBuilder",
            "getRecentVersionCode",
            "error message : ${exception.message}"
        )
    }.getOrNull()
}
