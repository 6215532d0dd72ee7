package app.jaldaza

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.log.Logger2
import app.sharing2.AppComponents
import app.sharing2.CareProviderFailureError
import app.sharing2.ConsentStatus
import app.sharing2.DuplicateRequestError
import app.sharing2.EmptyBundleError
import app.sharing2.InvalidResultError
import app.sharing2.NetworkConnectionError
import app.sharing2.NoSuchRequestError
import app.sharing2.RequestAlreadyProcessedError
import app.sharing2.ServiceNotRunningError
import app.sharing2.UnknownRequestError
import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.network.model.NetworkParentCareData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Talks to the parental-care (remote consent) provider of the device: posts, cancels and reads
 * consent requests and tells whether a guardian restricts this app. The request frames in this
 * package (WeltaTroContinuation, WeltaTroLambda) are the decompiled bodies of these calls. With no
 * provider installed every call fails (the resolver refuses it) and the app counts as not restricted.
 */
class JaldaZaManager(private val context: Context, private val dispatcher: CoroutineDispatcher) {

    /** True when the parental-care provider is installed. */
    fun isSupported(): Boolean =
        context.packageManager.resolveContentProvider(AUTHORITY, 0) != null

    /** Whether a guardian restricts the use of this app. */
    fun isRestricted(): Boolean {
        val restricted = runCatching {
            callProvider(this, CARE_APPS_URI, "GetRestriction", Bundle().apply { putString("package_name", context.packageName) })
                ?.getBoolean("restricted")
        }.getOrNull() ?: false
        Logger2.logInfo(TAG, "isRestricted", "restricted : $restricted")
        return restricted
    }

    /** Posts a consent request with caller-built extras (titles, names). */
    suspend fun sendConsentRequest(consentType: AppComponents, key: String?, extras: Bundle): Result<Unit> =
        withContext(dispatcher) {
            runCatching {
                Logger2.logInfo(TAG, "requestWeltaTro", "consentType : $consentType / ${consentType.appId}, key : ${key?.let { DeviceIdMasker.mask(it, false) }}")
                val bundle = callProvider(this@JaldaZaManager, REQUESTS_URI, "PostRequest", buildWeltaTroBundle(this@JaldaZaManager, consentType, extras, key))
                    ?: return@runCatching Result.failure<Unit>(InvalidResultError.INSTANCE)
                val (code, message) = parseResult(bundle)
                Logger2.logInfo(TAG, "requestWeltaTro", "$consentType result code : $code, message : $message")
                postResult(code)
            }.getOrElse { Result.failure(it) }.onFailure {
                Logger2.logInfo(TAG, "requestWeltaTro", "onFailure : ${it.message}")
            }
        }

    /** Cancels the consent request of this type and key. */
    suspend fun sendConsentRequest(requestId: String?, request: AppComponents): Result<Unit> =
        cancel(requestId, request, "cancelWeltaTro")

    /** Cancels the consent request and clears it at the provider. */
    suspend fun clearWeltaTro(requestId: String?, consentType: AppComponents): Result<Unit> =
        cancel(requestId, consentType, "clearWeltaTro")

    /** Reads the state of the consent request of this type and key. */
    suspend fun sendConsentCancel(requestId: String?, consentType: AppComponents): Result<ConsentStatus> =
        checkWeltaTroState(requestId, consentType)

    /** Reads the state of the consent request of this type and key. */
    suspend fun fetchConsentData(requestId: String?, consentType: AppComponents): Result<ConsentStatus> =
        checkWeltaTroState(requestId, consentType)

    /** Tells the provider that the request was approved, with the request's parties. */
    suspend fun onConsentApproved(consentType: AppComponents, data: NetworkParentCareData): Result<Unit> =
        withContext(dispatcher) {
            runCatching {
                val extras = Bundle()
                extras.putString("request_user_id", data.request_user_id)
                extras.putString("target_user_id", data.target_user_id)
                extras.putString("family_group_id", data.family_group_id)
                extras.putString("request_content_id", data.request_content_id)
                val bundle = callProvider(this@JaldaZaManager, REQUESTS_URI, "ApprovedRequest", buildWeltaTroBundle(this@JaldaZaManager, consentType, extras, data.target_user_id.takeIf(String::isNotEmpty)?.hashCode()?.toString()))
                    ?: return@runCatching Result.failure<Unit>(InvalidResultError.INSTANCE)
                cancelResult(parseResult(bundle).first)
            }.getOrElse { Result.failure(it) }.onFailure {
                Logger2.logInfo(TAG, "onConsentApproved", "onFailure : ${it.message}")
            }
        }

    private suspend fun cancel(key: String?, consentType: AppComponents, method: String): Result<Unit> =
        withContext(dispatcher) {
            runCatching {
                Logger2.logInfo(TAG, method, "consentType : $consentType / ${consentType.name}, key : ${key?.let { DeviceIdMasker.mask(it, false) }}")
                val bundle = callProvider(this@JaldaZaManager, REQUESTS_URI, "CancelRequest", buildConsentBundle(this@JaldaZaManager, consentType, key))
                    ?: return@runCatching Result.failure<Unit>(InvalidResultError.INSTANCE)
                val (code, message) = parseResult(bundle)
                Logger2.logInfo(TAG, method, "$consentType result code : $code, message : $message")
                cancelResult(code)
            }.getOrElse { Result.failure(it) }.onFailure {
                Logger2.logInfo(TAG, method, "onFailure : ${it.message}")
            }
        }

    private suspend fun checkWeltaTroState(key: String?, consentType: AppComponents): Result<ConsentStatus> =
        withContext(dispatcher) {
            runCatching {
                val bundle = callProvider(this@JaldaZaManager, REQUESTS_URI, "GetRequestStatus", buildConsentBundle(this@JaldaZaManager, consentType, key))
                    ?: return@runCatching Result.failure<ConsentStatus>(InvalidResultError.INSTANCE)
                val (code, message) = parseResult(bundle)
                Logger2.logInfo(TAG, "checkWeltaTroState", "$consentType result code : $code, message : $message")
                when (code) {
                    in 0..4 -> Result.success(ConsentStatus.values()[code])
                    5 -> Result.failure(EmptyBundleError.INSTANCE)
                    6 -> Result.failure(NoSuchRequestError.INSTANCE)
                    7 -> Result.failure(CareProviderFailureError.INSTANCE)
                    8 -> Result.failure(NetworkConnectionError.INSTANCE)
                    else -> Result.failure(UnknownRequestError.INSTANCE)
                }
            }.getOrElse { Result.failure(it) }.onFailure {
                Logger2.logInfo(TAG, "checkWeltaTroState", "onFailure : ${it.message}")
            }
        }

    private fun postResult(code: Int): Result<Unit> = when (code) {
        0 -> Result.success(Unit)
        1 -> Result.failure(CareProviderFailureError.INSTANCE)
        2 -> Result.failure(ServiceNotRunningError.INSTANCE)
        3 -> Result.failure(DuplicateRequestError.INSTANCE)
        8 -> Result.failure(NetworkConnectionError.INSTANCE)
        else -> Result.failure(UnknownRequestError.INSTANCE)
    }

    private fun cancelResult(code: Int): Result<Unit> = when (code) {
        0 -> Result.success(Unit)
        1 -> Result.failure(CareProviderFailureError.INSTANCE)
        2 -> Result.failure(RequestAlreadyProcessedError.INSTANCE)
        3 -> Result.failure(NoSuchRequestError.INSTANCE)
        4 -> Result.failure(EmptyBundleError.INSTANCE)
        8 -> Result.failure(NetworkConnectionError.INSTANCE)
        else -> Result.failure(UnknownRequestError.INSTANCE)
    }

    companion object {
        private const val TAG = "JaldaZaManager"
        private const val AUTHORITY = "com.samsung.android.app.jaldaza.provider"
        const val REQUESTS_URI = "content://$AUTHORITY/requests"
        const val CARE_APPS_URI = "content://$AUTHORITY/careapps"

        /** Calls a provider method; null when the provider is absent or answers nothing. */
        @JvmStatic
        fun callProvider(manager: JaldaZaManager, uri: String, method: String, extras: Bundle?): Bundle? =
            manager.context.contentResolver.call(Uri.parse(uri), method, null, extras)

        /** The request bundle: this app, the consent type, the hashed key and the caller's extras. */
        @JvmStatic
        fun buildWeltaTroBundle(manager: JaldaZaManager, consentType: AppComponents, extras: Bundle?, key: String?): Bundle =
            buildConsentBundle(manager, consentType, key).apply { if (extras != null) putBundle("extras", extras) }

        @JvmStatic
        fun buildConsentBundle(manager: JaldaZaManager, consentType: AppComponents, key: String?): Bundle = Bundle().apply {
            putString("package_name", manager.context.packageName)
            putString("content_id", consentType.appId)
            if (key != null) putString("key", key)
        }

        /** Result code and message of a provider reply. */
        @JvmStatic
        fun parseResult(bundle: Bundle): Pair<Int, String?> =
            bundle.getInt("result_code", -1) to bundle.getString("result_message")
    }
}
