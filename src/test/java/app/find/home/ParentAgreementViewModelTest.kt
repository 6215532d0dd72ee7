/*
 * Each test builds ParentAgreementViewModel over a fake signed-in account and a recording
 * repository, drains the main looper, then reads the first settled UI state. The country given to
 * viewModel reaches the account info, and the assertions show it picks the consent type: KOR gives
 * the Korea type and USA the Global one. Consents logs every remove and request call in order and
 * can make either step fail. So each test checks both the call sequence and the resulting
 * consentState and error. The prefs data source is built once per test instance over StoreSetUp's
 * context and scope, and every model a test builds shares it.
 */
package app.find.home

import app.find.network.StoreSetUp
import app.find.network.userSettingsStore
import account.AccountManager2
import account.RequiredConsentState
import account.SignInState
import android.os.Bundle
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.account.AccountProvider
import app.account2.AccountInfo
import app.account2.AuthCode
import app.account2.DeviceIdState
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppPreferencesSerializer
import app.data.prefs.ConsentState
import app.data.prefs.UserSettings
import app.entity.WeltaTroEntity
import app.jaldaza.JaldaZaManager
import app.sharing2.AppComponents
import app.sharing2.ConsentResponse
import app.sharing2.ConsentStatus
import app.sharing3.SharingDuration
import app.sharing3.WeltaTroRepository
import com.samsung.android.app.find.core.network.model.NetworkParentCareData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tasks.TaskHelper

/**
 * The parent-agreement view model asks the guardian's consent as it starts: the pending consent of the account's
 * location policy is cleared first, and only then a new request goes out.
 */
@RunWith(RobolectricTestRunner::class)
class ParentAgreementViewModelTest : StoreSetUp() {
    @Suppress("UNCHECKED_CAST")
    private val prefs = AppPreferencesDataSource(
        userSettingsStore(context, scope))

    /**
     * Builds a fresh Account and AccountProvider for each call, so two models in one test share
     * only the repository passed in and prefs.
     */
    private fun viewModel(repository: WeltaTroRepository, country: String): ParentAgreementViewModel {
        val account = Account(country)
        val model = ParentAgreementViewModel(account, AccountProvider(account), repository, prefs,
            JaldaZaManager(context, Dispatchers.IO), TaskHelper(6, null, Dispatchers.IO))
        // The model does its consent work on creation. Idling the main looper lets that work run
        // before uiStateFlow.value is read, so callers see the state after the remove and request
        // steps.
        shadowOf(Looper.getMainLooper()).idle()
        return model
    }

    @Test
    fun clearedConsentIsRequestedAgainForTheKoreaPolicy() {
        // Neither step fails, so the log gets both entries and the request follows the clear.
        val repository = Consents(clearFails = false, requestFails = false)
        val state = viewModel(repository, "KOR").uiStateFlow.value

        // Order matters here: the remove entry must come before the request entry, and the Korea
        // policy type is used for both.
        assertEquals(listOf("remove AllowUseOfLocationInformationKorea", "request AllowUseOfLocationInformationKorea"), repository.calls)
        assertEquals(ConsentState.REQUESTED, state.consentState)
        assertEquals(ParentAgreementAction, state.error)
    }

    @Test
    fun failedClearSendsNoRequestAndFailedRequestIsReported() {
        // The clear throws, so the expected log holds the remove entry alone and the error is
        // CANCEL_FAILED.
        val cancelFails = Consents(clearFails = true, requestFails = false)
        assertEquals(ParentAgreementError(ParentAgreementErrorType.CANCEL_FAILED), viewModel(cancelFails, "USA").uiStateFlow.value.error)
        assertEquals(listOf("remove AllowUseOfLocationInformationGlobal"), cancelFails.calls)

        val requestFails = Consents(clearFails = false, requestFails = true)
        // The clear passes but the request returns Result.failure. The state then reports
        // REQUEST_FAILED and consentState UNRECOGNIZED.
        val state = viewModel(requestFails, "USA").uiStateFlow.value
        assertEquals(ParentAgreementError(ParentAgreementErrorType.REQUEST_FAILED), state.error)
        assertEquals(ConsentState.UNRECOGNIZED, state.consentState)
    }

    /** Records the consent calls; the rest of the repository is not used by this screen. */
    private class Consents(val clearFails: Boolean, val requestFails: Boolean) : WeltaTroRepository {
        /**
         * Entries read "remove <type>" or "request <type>", using the AppComponents value's string
         * form, in call order.
         */
        val calls = mutableListOf<String>()
        override suspend fun removePendingConsent(consentType: AppComponents, targetId: String?) {
            calls += "remove $consentType"
            // The entry is added before the throw, so a failed clear still shows in the log.
            if (clearFails) throw IllegalStateException("clear failed")
        }
        /**
         * Every consent type resolves to the same target id.
         */
        override suspend fun findTargetId(consentType: AppComponents, id: String?): String? = "guardian-1"
        override suspend fun requestWeltaTro(consentType: AppComponents, targetId: String?, spaceBundleParam: Bundle): Result<Unit> {
            calls += "request $consentType"
            // This step signals failure through the returned Result, while removePendingConsent
            // throws, so the model is exercised on both failure shapes.
            return if (requestFails) Result.failure(IllegalStateException("request failed")) else Result.success(Unit)
        }
        override suspend fun getDataForConsentResult(targetId: String?, consentType: AppComponents): NetworkParentCareData? = null
        /**
         * Throws if called, so a test fails should this screen start using the call.
         */
        override suspend fun getWeltaTroFlow(contentId: String, targetId: String?): Flow<WeltaTroEntity?> = throw UnsupportedOperationException()
        override suspend fun queryRemoteConsents(contentId: String): List<WeltaTroEntity>? = null
        override suspend fun observeAllRemoteConsents(): List<WeltaTroEntity>? = null
        override fun sendConsentResponse(type: AppComponents, response: ConsentResponse, toUserId: String) = Unit
        override suspend fun requestDeviceConsent(contentType: AppComponents, oldTargetId: String?, deviceId: String?, consentPeriodNs: SharingDuration): Result<Unit> =
            throw UnsupportedOperationException()
        override suspend fun getWeltaTroStatus(contentId: String?, targetId: String?): Result<ConsentStatus>? = null
        override suspend fun setPeopleShareWeltaTroState(contentId: String, state: ConsentState, toUserId: String?) = Unit
        override fun reportConsentError(consentType: AppComponents, targetId: String?, message: String) = Unit
    }

    /**
     * A signed-in AccountManager2 whose account info carries only the given country as its varying
     * value.
     */
    private class Account(private val country: String) : AccountManager2 {
        override val isSignedIn = true
        override val state: SignInState get() = SignInState.SIGNED_IN
        /**
         * Returns at once with the same info buildAccountInfo builds, so nothing waits.
         */
        override suspend fun waitForSAInfo(): AccountInfo = buildAccountInfo()
        override suspend fun requestAuthCode(onCancel: () -> Unit): AuthCode = throw UnsupportedOperationException()
        override suspend fun requestRequiredConsent(onCancel: () -> Unit): RequiredConsentState = throw UnsupportedOperationException()
        override fun getProfileName() = ""
        override fun buildAccountInfo() =
            AccountInfo("child-1", 0L, 0L, DeviceIdState("child-1", "", "", ""), "", "", country, "", 0, true, true)
    }
}
