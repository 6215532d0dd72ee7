/*
 * Keeps the current account's access token, auth code and required-consent answer, asking an
 * account service connection for each and publishing the results as state flows. Construction logs
 * the app version, starts a token check on the first dispatcher and looks up the profile name on
 * the second. A token check runs launchSAInfoRequest, onBackend, requestAccessToken and
 * onReceiveAccessToken, which fills tokenInfo and the sign-in and account flows; if that call does
 * not throw, requestRequiredConsent follows. Callers await waitForSAInfo, which joins the shared
 * job and snapshots tokenInfo, while handleSignInEvent drops the cached data and starts a fresh
 * check.
 */
package account

import app.locale.MccCountry
import app.locale.MccCountryTable
import app.log.Logger2
import app.util.mask as saMasked
import app.account2.AccountInfo
import app.account2.AuthCode as AuthCodeState
import app.account2.DeviceIdState
import app.account2.PlaceCategory
import app.account2.AccountPlace as PlaceItem

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import androidx.core.content.edit

import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.json.JSONArray

/**
 * Despite its name, scope is a dispatcher: each token check runs in a new CoroutineScope on it, so
 * the check is not cancelled with its caller. The second dispatcher only runs the first
 * profile-name lookup.
 */
class SAManager(
    private val context: Context,
    private val scope: CoroutineDispatcher,
    dispatcher: CoroutineDispatcher,
) : AccountManager2 {
    private var infoRequest: Job? = null
    /**
     * Mutable snapshot of the last token response. buildAccountInfo, buildRefreshBundle and
     * buildInitBundle all read it, and handleSignInEvent replaces it with an empty instance.
     */
    private var tokenInfo = SaAccountInfo()
    /**
     * An empty value means no name is cached, so getProfileName queries the provider again.
     */
    private var profileName = ""

    /**
     * Each mutable flow has a read-only view. Only accountWrapper is public; the others are read
     * through state, getStateFlow or the request methods below.
     */
    private val stateValue = MutableStateFlow(SignInState.UNKNOWN)
    private val stateWrapper = stateValue.asStateFlow()
    private val accountValue = MutableStateFlow(DeviceIdState("", "", "", ""))
    val accountWrapper = accountValue.asStateFlow()
    private val authCodeValue = MutableStateFlow(AuthCodeState())
    private val authCodeWrapper = authCodeValue.asStateFlow()
    private val consentValue = MutableStateFlow(RequiredConsentState.UNKNOWN)
    private val consentWrapper = consentValue.asStateFlow()

    /**
     * The connection is created on the first read of value and may be null; every service request
     * below is then skipped and the last stored state is returned.
     */
    private val lazyService = lazy {
        SaServiceConnection.invoke(context)
    }

    init {
        try {
            val version = context.packageManager.getPackageInfo(context.packageName, 0)
            Logger2.logInfo(TAG, "init", "ver=${version.versionName ?: ""}")
        } catch (e: PackageManager.NameNotFoundException) {
            Logger2.logInfo(TAG, "init", "ver=")
        }
        // Launches or joins the shared token check; the AccountInfo it returns is discarded here.
        CoroutineScope(scope).launch { waitForSAInfo() }
        // Fills the profile-name cache away from the constructing thread; the returned name is
        // discarded.
        CoroutineScope(dispatcher).launch { getProfileName() }
    }

    val isTokenExpired: Boolean
        get() {
            // With no token yet there is nothing to keep, so one has to be requested. A zero issue
            // time or lifetime means there is nothing to compare, and no refresh is triggered.
            var isBefore = tokenInfo.token.isEmpty()
            if (tokenInfo.token.isNotEmpty()
                && tokenInfo.tokenIssueTime != 0L
                && tokenInfo.tokenExpiresIn != 0L) {
                // Used only for the log text; the comparison below recomputes the sum.
                val expiredTime = tokenInfo.tokenIssueTime + tokenInfo.tokenExpiresIn
                val tokenExpiredTimeString = SamsungAccountUtil.getTimeString(context, expiredTime)
                val tokenIssueTimeString = SamsungAccountUtil.getTimeString(
                    context,
                    tokenInfo.tokenIssueTime
                )
                // Also treats the token as expired when the clock reads earlier than the issue
                // time. Example: issued at 1,000,000 ms with a lifetime of 3,600,000 ms, the token
                // is valid from 1,000,000 to 4,600,000 and expired at 999,999 or at 4,600,001.
                isBefore = (System.currentTimeMillis() > tokenInfo.tokenIssueTime + tokenInfo.tokenExpiresIn) ||
                        (System.currentTimeMillis() < tokenInfo.tokenIssueTime)
                Logger2.logDebug(
                    TAG,
                    "isTokenExpired",
                    "$isBefore, token expires time=$tokenExpiredTimeString, issue time=$tokenIssueTimeString "
                )
            }

            return isBefore
        }

    override val isSignedIn: Boolean
        get() = state == SignInState.SIGNED_IN

    override val state: SignInState
        get() = stateWrapper.value

    /**
     * Applies one token response to tokenInfo and the flows, on the token-check coroutine. A null
     * bundle returns at once, leaving tokenInfo, the sign-in state and accountValue as they were.
     */
    private fun onReceiveAccessToken(result: Bundle?, isSuccess: Boolean) {
        Logger2.logInfo(
            TAG,
            "onReceiveAccessToken",
            "success=${isSuccess}, result=${result != null}"
        )
        if (result == null) return

        val state = stateValue
        if (isSuccess) {
            tokenInfo.userId = result.getString("user_id") ?: ""
            tokenInfo.tokenIssueTime = result.getLong("token_issue_time")
            // Example: 3600 seconds becomes 3,600,000 ms, so it can be added to tokenIssueTime,
            // which isTokenExpired compares with System.currentTimeMillis.
            tokenInfo.tokenExpiresIn = result.getLong("token_expires_in") * 1000 // Changed to millisecond
            tokenInfo.token = result.getString("access_token") ?: ""
            tokenInfo.tokenErrorCode = ""
            tokenInfo.tokenErrorMessage = ""
            tokenInfo.mcc = result.getString("mcc") ?: ""
            tokenInfo.authServerUrl = result.getString("auth_server_url") ?: ""
            tokenInfo.loginId = result.getString("login_id") ?: ""
            tokenInfo.cc = result.getString("cc") ?: ""
            // A missing or non-numeric region_mcc becomes 0, and buildInitBundle looks that value
            // up in the MCC table.
            tokenInfo.regionMcc = result.getString("region_mcc")?.toIntOrNull() ?: 0
            tokenInfo.isChildAccount = result.getBoolean("is_child_account")
            tokenInfo.isUnder14 = result.getBoolean("representative")

            Logger2.logInfo(
                TAG,
                "onReceiveAccessToken",
                "token acquired. expires at ${SamsungAccountUtil.getTimeString(context, tokenInfo.tokenIssueTime + tokenInfo.tokenExpiresIn)}",
            )

            // A token received means the account is signed in, whatever the state was before.
            if (state.value != SignInState.SIGNED_IN) {
                state.value = SignInState.SIGNED_IN
            }
        } else {
            // Clearing the token makes isTokenExpired return true, so the next check asks for a
            // new one.
            tokenInfo.token = ""
            tokenInfo.tokenErrorCode = result.getString("error_code") ?: ""
            tokenInfo.tokenErrorMessage = result.getString("error_message") ?: ""
            state.value = SignInState.ERROR

            Logger2.logError(
                TAG, "onReceiveAccessToken",
                "errorCode=" + tokenInfo.tokenErrorCode + ", errorMessage=" + tokenInfo.tokenErrorMessage
            )

            // A code in this list, or an empty code, only sets ERROR; any other code is also
            // broadcast, limited to this app's own package.
            if (tokenInfo.tokenErrorCode !in listOf(
                    "SAC_0102",
                    "SAC_0204",
                    "SAC_0208",
                    "SAC_0301",
                    "SAC_0402",
                    ""
                )
            ) {
                val errorIntent =
                    Intent("com.samsung.android.app.find.core.account.ERROR").apply {
                        `package` = context.packageName
                        putExtra("error_code", tokenInfo.tokenErrorCode)
                    }
                context.sendBroadcast(errorIntent)
            }
        }

        // Runs after both branches, so observers also see the cleared token and the error details
        // after a failure.
        accountValue.value = DeviceIdState(
            tokenInfo.userId,
            tokenInfo.token,
            tokenInfo.tokenErrorCode,
            tokenInfo.tokenErrorMessage
        )
    }

    @SuppressLint("LogNotTimber")
    private fun onReceiveAuthCode(result: Bundle?, isSuccess: Boolean) {
        Logger2.logInfo(
            TAG,
            "onReceiveAuthCode",
            "success=$isSuccess, result=${result != null}",
        )

        val state = authCodeValue
        if (isSuccess) {
            val authCode = result?.getString("authcode", "") ?: ""
            val authServerUrl = result?.getString("auth_server_url", "") ?: ""
            Logger2.logInfo(TAG, "onReceiveAuthCode", authCode.saMasked(true))
            state.value = AuthCodeState(authCode, authServerUrl)
        } else {
            val errorCode = result?.getString("error_code")
            Logger2.logError(TAG, "onReceiveAuthCode", errorCode ?: "empty error_code")
            state.value = AuthCodeState()
        }
    }

    @SuppressLint("LogNotTimber")
    private fun onReceiveRequiredConsent(result: Bundle?, isSuccess: Boolean) {
        Logger2.logInfo(
            TAG,
            "onReceiveRequiredConsent",
            "success=$isSuccess, result=${result != null}"
        )

        val state = if (isSuccess) {
            val consent = result?.getString("consent_list")
            Logger2.logDebug(
                TAG,
                "onReceiveRequiredConsent",
                consent.toString()
            )
            // consent_list holds a JSON array string. Null, empty or an empty array counts as not
            // required. A string that is not a JSON array makes JSONArray throw, and
            // requestRequiredConsent catches that and returns UNKNOWN.
            if (consent == null || consent.isEmpty() || JSONArray(consent).length() <= 0) {
                RequiredConsentState.NOT_REQUIRED
            } else {
                RequiredConsentState.REQUIRED
            }
        } else {
            Logger2.logError(
                TAG, "onReceiveRequiredConsent",
                "errorCode=" + result?.getString("error_code") + ", errorMessage=" +
                        result?.getString("error_message")
            )
            // A failed query counts as not required, so it never blocks the caller. It is not
            // cached, because only successes are saved.
            RequiredConsentState.NOT_REQUIRED
        }

        consentValue.value = state
    }

    /**
     * Waits for the running or newly launched check, so the result reflects tokenInfo after that
     * check ends. If no refresh was needed, it returns the existing values.
     */
    override suspend fun waitForSAInfo(): AccountInfo {
        launchSAInfoRequest().join()

        return buildAccountInfo()
    }

    /**
     * Asks for an auth code with the auth server URL added, then returns what onReceiveAuthCode
     * stored. With no service or no result, the previous auth code state is returned unchanged.
     */
    override suspend fun requestAuthCode(onCancel: () -> Unit): AuthCodeState {
        var authCodeState: AuthCodeState
        try {
            lazyService.value?.let { svc ->
                val bundle = Bundle().apply {
                    putStringArray("additional", arrayOf("auth_server_url"))
                }
                val result = svc.requestCoalesced(bundle)
                result?.let {
                    onReceiveAuthCode(it.resultData, it.isSuccess)
                }
            }
            authCodeState = authCodeWrapper.value
        } catch (ce: CancellationException) {
            Logger2.logError(TAG, "requestAuthCode", ce.toString())
            onCancel()
            authCodeState = AuthCodeState("", "", "Exception")
        } catch (e: Exception) {
            Logger2.logError(TAG, "requestAuthCode", e.toString())
            authCodeState = AuthCodeState("", "", "Exception")
        }
        
        return authCodeState
    }

    override suspend fun requestRequiredConsent(onCancel: () -> Unit): RequiredConsentState {
        // Consent checks need the TNC system version of the Samsung account app
        val appInfo = try {
            context.packageManager.getApplicationInfo("com.osp.app.signin", PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            Logger2.logError("SAUtil", "getAppInfo", e.toString())
            null
        }
        // A missing app or missing metadata gives -1, and a missing key gives Bundle's default of
        // 0; both fall below 2.0, so consent is reported as unsupported.
        val tncSysVersion : Float = appInfo?.metaData?.getFloat("TNC_SYS_VER") ?: -1f
        Logger2.logInfo("SAUtil", "supportRequiredConsent", "tncSysVer=$tncSysVersion")
        if (tncSysVersion < 2.0f )
            return RequiredConsentState.NOT_SUPPORTED_SA_TNC_VER

        val prefs = context.getSharedPreferences(SAManager::class.simpleName, Context.MODE_PRIVATE)
        // An epoch time in ms. The default of -1, read before anything is saved, is always in the
        // past, so a check runs.
        val expiredTime = prefs.getLong("required_consent_expired_time", -1)
        val now = Calendar.getInstance().timeInMillis
        // Example: saved at T + 604,800,000, a call at T + one day returns NOT_REQUIRED_CACHE
        // without contacting the service.
        if (now < expiredTime) {
            Logger2.logDebug(TAG, "requestRequiredConsent", "Don't need to check required consent")
            return RequiredConsentState.NOT_REQUIRED_CACHE
        }

        var consentState: RequiredConsentState
        try {
            lazyService.value?.let { svc ->
                val bundle = buildInitBundle()
                val result = svc.requestRequiredConsent(bundle)
                result?.let {
                    onReceiveRequiredConsent(it.resultData, it.isSuccess)
                    if (it.isSuccess && consentWrapper.value == RequiredConsentState.NOT_REQUIRED) {
                        // Only a successful NOT_REQUIRED answer is cached, for 604800000 ms, which
                        // is seven days. A REQUIRED or failed answer is asked again each time.
                        val nextExpiredTime = Calendar.getInstance().timeInMillis + 604800000L
                        saveConsentExpiredTime(nextExpiredTime)
                    }
                }
            }
            // With no service or no result this returns the last stored consent state, which
            // starts as UNKNOWN.
            consentState = consentWrapper.value
        } catch (ce: CancellationException) {
            // As in requestAuthCode, cancellation is swallowed rather than rethrown.
            Logger2.logError(TAG, "requestRequiredConsent", ce.toString())
            onCancel()
            consentState = RequiredConsentState.UNKNOWN
        } catch (e: Exception) {
            Logger2.logError(TAG, "requestRequiredConsent", e.toString())
            consentState = RequiredConsentState.UNKNOWN
        }
        
        return consentState
    }

    /** The sign-in state as it changes. */
    fun getStateFlow() = stateWrapper

    /**
     * An account broadcast (sign-in, re-sign-in or sign-out, AccountBroadcastReceiver): the cached
     * token and profile name belong to the account that was there before, so they are dropped and
     * the account info is asked for again; the state follows what the account service answers.
     */
    fun handleSignInEvent(action: String) {
        Logger2.logInfo(TAG, "handleSignInEvent", action)
        tokenInfo = SaAccountInfo()
        profileName = ""
        // If the following check finds no valid account, no token is requested and the state stays
        // UNKNOWN.
        stateValue.value = SignInState.UNKNOWN
        launchSAInfoRequest()
    }

    /**
     * Synchronized so that two callers cannot both see no active job and launch two checks.
     */
    @Synchronized
    fun launchSAInfoRequest(): Job {
        Logger2.logInfo(TAG, "requestSAInfo", "requesting=${infoRequest != null}")

        // A request still running is shared; once it has ended, the next call checks the token again.
        infoRequest?.takeIf { it.isActive }?.let { return it }
        val request = CoroutineScope(scope).launch {
            // The callback also clears the shared job when a cancellation is caught.
            onBackend(this@SAManager) { infoRequest = null }
        }

        // Stored before returning. The job may already be finished, which the isActive test above
        // handles on the next call.
        infoRequest = request
        return request
    }

    /**
     * Queries the provider only when it reports support for the profile API and no name is cached;
     * otherwise it returns the cached name, which may be empty.
     */
    override fun getProfileName(): String {
        val supportProfileApi = SamsungAccountUtil.supportsProvider(context, "ProfileProviderVersion")
        Logger2.logVerbose(TAG, "getProfileName", "isSupported = $supportProfileApi")
        if (supportProfileApi && profileName.isEmpty()) {
            try {
                val uri = Uri.parse("content://com.samsung.android.mobileservice.profileProvider/new_profile_single")
                // Names come from the cursor's extras bundle, not its columns. A full display name
                // wins; otherwise family and given name are joined with no separator, e.g. A and B
                // give AB. A null cursor leaves profileName as it was.
                context.contentResolver.query(
                    uri,
                    arrayOf("account_given_name", "account_family_name"),
                    null,
                    null,
                    null,
                )?.use { cursor ->
                    cursor.moveToFirst()
                    // Get a Bundle that will contain metadata plus the SQL result
                    val cursorBundle: Bundle? = cursor.extras
                    profileName = if (cursorBundle != null) {
                        if (cursorBundle.containsKey("extra_info_display_full_name")) {
                            cursorBundle.getString("extra_info_display_full_name")
                        } else {
                            "${cursorBundle.getString("account_family_name") ?: ""}${cursorBundle.getString("account_given_name") ?: ""}"
                        }
                    } else {
                        ""
                    } ?: ""
                }
            } catch (e: Exception) {
                // Any failure leaves profileName unchanged, so the next call tries again.
                Logger2.logError(TAG, "getProfileName", e.toString())
            }
            Logger2.logInfo(TAG, "getProfileName", profileName.saMasked(true))
        }
        return profileName
    }

    /**
     * Copies the current tokenInfo fields. Its DeviceIdState holds the same values
     * onReceiveAccessToken publishes to accountValue.
     */
    override fun buildAccountInfo() = AccountInfo(
        tokenInfo.userId,
        tokenInfo.tokenIssueTime,
        tokenInfo.tokenExpiresIn,
        DeviceIdState(
            tokenInfo.userId,
            tokenInfo.token,
            tokenInfo.tokenErrorCode,
            tokenInfo.tokenErrorMessage,
        ),
        tokenInfo.loginId,
        tokenInfo.authServerUrl,
        tokenInfo.cc,
        tokenInfo.mcc,
        tokenInfo.regionMcc,
        tokenInfo.isChildAccount,
        tokenInfo.isUnder14,
    )

    /**
     * Sends the current token, possibly empty, as the expired one. It requests every field
     * onReceiveAccessToken reads except access_token, plus server_url.
     */
    private fun buildRefreshBundle() = Bundle().apply {
        putString("expired_access_token", tokenInfo.token)
        putStringArray(
            "additional", arrayOf(
                "user_id",
                "representative",
                "login_id",
                "server_url",
                "mcc",
                "auth_server_url",
                "cc",
                "region_mcc",
                "is_child_account",
                "token_expires_in",
                "token_issue_time"
            )
        )
    }

    /**
     * Built from tokenInfo, so the region, MCC and token are empty or 0 until a token response has
     * filled them.
     */
    private fun buildInitBundle() : Bundle {
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        return Bundle().apply {
            putString("client_id", "YOUR_CLIENT_ID")
            putString("app_version", version)
            // Language and application region both use three-letter ISO codes.
            putString("language", Locale.getDefault().isO3Language)
            putString("region", tokenInfo.cc.lowercase(Locale.ROOT))
            // Binary search requires MccCountryTable.entries to be sorted in MccCountry's
            // comparison order; a miss gives null.
            val regionMccCountry = MccCountry(tokenInfo.regionMcc, "").let { key ->
                val binarySearch = Collections.binarySearch(MccCountryTable.entries, key)
                if (binarySearch >= 0) MccCountryTable.entries[binarySearch]
                else null
            }
            // With no match the country is empty and isO3Country returns an empty string. A
            // country with no three-letter form throws MissingResourceException, which
            // requestRequiredConsent catches and turns into UNKNOWN.
            val iso3CountryName = Locale("", regionMccCountry?.country ?: "").isO3Country
            putString("application_region", iso3CountryName.uppercase(Locale.ROOT))
            putString("access_token", tokenInfo.token)
            putBoolean("use_cache", false)
        }
    }

    /**
     * Uses the same preferences file and key that requestRequiredConsent reads. edit without
     * commit applies asynchronously.
     */
    private fun saveConsentExpiredTime(expiredTime: Long) {
        val prefs = context.getSharedPreferences(
            SAManager::class.simpleName,
            Context.MODE_PRIVATE,
        )
        prefs.edit {
            putLong("required_consent_expired_time", expiredTime)
        }
    }

    /**
     * Queries the content provider on every read; onBackend uses it to decide whether a refresh is
     * allowed.
     */
    private val hasValidAccount: Boolean
        get() = checkValidationState()

    /**
     * Reads the first row of the tncRequest query. The account is valid only when columns 1 to 3
     * sum to 0, so 0, 0, 0 gives true and 0, 1, 0 gives false. A null cursor or no rows gives
     * false.
     */
    fun checkValidationState(): Boolean {
        val uri = Uri.parse("$CP_URI_OLD/$TNC_METHOD")
        var tncValue: Int
        var validName: Int
        var validMail: Int
        var isSignIn = false

        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.count > 0 && cursor.moveToNext()) {
                cursor.getString(0)
                tncValue = cursor.getInt(1)
                validName = cursor.getInt(2)
                validMail = cursor.getInt(3)

                Logger2.logInfo(
                    "SAUtil", "checkValidationState",
                    "tnc=$tncValue, name=$validName, email=$validMail"
                )

                isSignIn = tncValue + validName + validMail == 0
            }
        }

        return isSignIn
    }

    companion object {
        private const val TAG = "SAManager"

        private const val CP_URI_OLD = "content://com.msc.openprovider.openContentProvider"
        private const val TNC_METHOD = "tncRequest"

        /**
         * Requests a token only when the provider reports a valid account and the cached token is
         * missing or expired; otherwise the job ends without changing any state.
         */
        private suspend fun onBackend(m: SAManager, onCancel: () -> Unit) {
            val isTokenExpired : Boolean = m.isTokenExpired
            val isSignedIn : Boolean = m.hasValidAccount
            if (isSignedIn && isTokenExpired) {
                m.lazyService.value?.let { svc ->
                    if (requestAccessToken(m, svc, onCancel)) {
                        m.requestRequiredConsent(onCancel)
                    }
                }
            }
        }

        /**
         * Returns false only when the call threw. A failure response still returns true once
         * onReceiveAccessToken has recorded it.
         */
        private suspend fun requestAccessToken(
            m:SAManager,
            svc: SaServiceConnection,
            onCancel: () -> Unit
        ): Boolean  {
            var success = true
            try {
                val bundle = m.buildRefreshBundle()
                val res = svc.requestAccessToken(bundle)
                m.onReceiveAccessToken(res.resultData, res.isSuccess)
            } catch (ce: CancellationException) {
                Logger2.logError(TAG, "requestAccessToken", ce.toString())
                // The cancellation is not rethrown, so onBackend skips the consent check and the
                // job ends normally.
                onCancel()
                success = false
            } catch (e: Exception) {
                Logger2.logError(TAG, "requestAccessToken", e.toString())
                success = false
            }

            return success
        }

        private fun Cursor.parseProfile(): PlaceItem {
            val cursor = this
            val name: String = cursor.getString(cursor.getColumnIndexOrThrow("name"))
            val address: String = cursor.getString(cursor.getColumnIndexOrThrow("address"))
            val category: PlaceCategory? = PlaceCategory.fromValue(cursor.getInt(
                cursor.getColumnIndexOrThrow(
                    "category"
                )
            ))
            val latitude = cursor.getDouble(cursor.getColumnIndexOrThrow("latitude"))
            val longitude = cursor.getDouble(cursor.getColumnIndexOrThrow("longitude"))

            return PlaceItem(
                name,
                address,
                category ?: PlaceCategory.OTHERS,
                latitude,
                longitude
            )
        }
    }
}
