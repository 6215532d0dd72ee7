/*
 * Tells whether an account of one fixed type exists and is signed in, whether the sign-in package
 * declares a provider, and formats a time for display. isSignedIn polls requestAccountId.
 * requestAccountId calls a content provider method with the access token and, if that throws a
 * SecurityException, falls back to hasSamsungAccount. Nothing is kept between calls, and failures
 * become false, null or an empty string.
 */
package account

import android.accounts.AccountManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateFormat
import app.log.Logger2 as Logger
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Locale

object SamsungAccountUtil {
    fun getTimeString(context: Context, time: Long): String {
        return try {
            // The skeleton only fixes which fields appear; getBestDateTimePattern then orders them
            // and adds separators for the default locale.
            val sb = if (DateFormat.is24HourFormat(context)) {
                "d MMM HH:mm"
            } else {
                "d MMM h:mm a"
            }
            val format: String = DateFormat.getBestDateTimePattern(Locale.getDefault(), sb)
            SimpleDateFormat(format, Locale.getDefault()).format(time).toString()
        } catch (e: Exception) {
            Logger.logError("SAUtil","getTimeString",e.toString())
            ""
        }
    }

    /**
     * Returns true when at least one Samsung account is registered on the device.
     */
    fun hasSamsungAccount(context: Context): Boolean {
        val accountType = "com.osp.app.signin"
        return try {
            val accounts = AccountManager.get(context).getAccountsByType(accountType)
            accounts.isNotEmpty()
        } catch (e: Exception) {
            // Any failure, such as a missing permission, counts as no account.
            false
        }
    }

    fun supportsProvider(context: Context, providerName: String): Boolean {
        val appInfo: ApplicationInfo? = try {
            context.packageManager.getApplicationInfo("com.osp.app.signin", PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.logError("SAUtil","getAppInfo",e.toString())
            null
        }

        if (appInfo != null && appInfo.metaData != null) {
            // A missing key reads as 0.0, so an undeclared provider fails the 1.0 check below,
            // while 1.5 would pass.
            val version = appInfo.metaData.getFloat(providerName, 0.0f)
            Logger.logInfo("SAUtil","supportProvider","$providerName version=$version")
            if (version >= 1.0f) return true
        }

        return false
    }

    suspend fun isSignedIn(context: Context, accessToken: String): Boolean {
        // Up to six attempts. A null bundle moves straight to the next try with no wait. A nonzero
        // code waits one second after attempts 0 to 4 and only logs after attempt 5.
        repeat(6) {
            requestAccountId(context, accessToken)?.let { bundle ->
                val resultCode = bundle.getInt("result_code", 1)
                val message = bundle.getString("result_message", "")

                if (resultCode == 0) {
                    // Only code 0 counts as success (a missing code reads as 1), and even then an
                    // empty message gives false.
                    return !TextUtils.isEmpty(message)
                }
                if (it < 5) {
                    Logger.logDebug("SAUtil","isSingedToProvider","try again $it")
                    delay(1000)
                } else {
                    Logger.logError("SAUtil","isSingedToProvider",message!!)
                }
            }
        }

        return false
    }

    private suspend fun requestAccountId(
        context: Context,
        accessToken: String
    ): Bundle? {

        var result: Bundle? = null

        try {
            result = context.contentResolver.call(
                Uri.parse("content://com.samsung.android.samsungaccount.accountmanagerprovider"),
                "getSamsungAccountId", accessToken, null
            )
        } catch (e: SecurityException) {
            Logger.logError("SAUtil","requestAccountId","$e, try using AccountManager instead")
            // The built bundle has code 0 and a non-empty message, so isSignedIn treats any
            // existing account as signed in without checking the token.
            if (hasSamsungAccount(context)) {
                result = Bundle()
                result.putInt("result_code", 0)
                result.putString("result_message", "Account Manager")
            }
        } catch (e: Exception) {
            Logger.logError("SAUtil","requestAccountId","$e")
        }

        return result
    }
}
