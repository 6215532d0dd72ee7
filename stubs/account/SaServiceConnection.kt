package account

import android.content.Context
import android.os.Bundle

/**
 * Stand-in for the app's connection to the maker's account service (an AIDL service of the
 * account app that is not present here). SAManager asks it for an access token, an auth code and
 * the required-consent list, as the account service would answer them.
 *
 * It answers from the account that a run or test gives it through JVM system properties:
 * `find.sa.user_id` (unset = no account signed in), `find.sa.access_token`, `find.sa.login_id`,
 * `find.sa.cc`, `find.sa.mcc`, `find.sa.region_mcc`, `find.sa.auth_server_url`,
 * `find.sa.token_expires_in` (seconds), `find.sa.is_child_account`, `find.sa.representative`,
 * `find.sa.authcode`, `find.sa.consent_list` (a JSON array).
 */
class SaServiceConnection private constructor(private val context: Context) {

    /** The service's reply: its result bundle and whether the request succeeded. */
    class Result(val resultData: Bundle?, val isSuccess: Boolean)

    private fun prop(name: String): String? = System.getProperty("find.sa.$name")

    /** Without an account, every request fails the way the service does when nobody is signed in. */
    private fun notSignedIn() = Result(
        Bundle().apply {
            putString("error_code", "SAC_0102")
            putString("error_message", "no account signed in")
        },
        false,
    )

    /** Answers the keys named in the request's "additional" array from the signed-in account. */
    suspend fun requestAccessToken(request: Bundle): Result {
        val userId = prop("user_id") ?: return notSignedIn()
        val token = prop("access_token") ?: return notSignedIn()
        val result = Bundle()
        result.putString("access_token", token)
        for (key in request.getStringArray("additional") ?: emptyArray()) {
            when (key) {
                "user_id" -> result.putString(key, userId)
                "token_issue_time" -> result.putLong(key, System.currentTimeMillis())
                "token_expires_in" -> result.putLong(key, prop("token_expires_in")?.toLongOrNull() ?: 3600L)
                "is_child_account" -> result.putBoolean(key, prop("is_child_account").toBoolean())
                "representative" -> result.putBoolean(key, prop("representative").toBoolean())
                "server_url" -> result.putString(key, prop("server_url") ?: "")
                else -> result.putString(key, prop(key) ?: "")
            }
        }
        return Result(result, true)
    }

    /** Auth code for the signed-in account, with the extra keys the request names. */
    suspend fun requestCoalesced(request: Bundle): Result? {
        if (prop("user_id") == null) return notSignedIn()
        val code = prop("authcode") ?: return notSignedIn()
        val result = Bundle()
        result.putString("authcode", code)
        for (key in request.getStringArray("additional") ?: emptyArray()) {
            result.putString(key, prop(key) ?: "")
        }
        return Result(result, true)
    }

    /** The consents the account still has to give, as the JSON array the service sends. */
    suspend fun requestRequiredConsent(request: Bundle): Result? {
        if (prop("user_id") == null || request.getString("access_token").isNullOrEmpty()) return notSignedIn()
        return Result(Bundle().apply { putString("consent_list", prop("consent_list") ?: "[]") }, true)
    }

    companion object {
        /** A connection to the account service (SAManager skips its requests when this is null). */
        operator fun invoke(context: Context): SaServiceConnection? = SaServiceConnection(context.applicationContext ?: context)
    }
}
