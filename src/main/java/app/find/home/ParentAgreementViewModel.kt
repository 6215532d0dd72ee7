package app.find.home

import account.AccountManager2
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountProvider
import app.attrs.SdkUtils
import app.data.prefs.AppPreferencesDataSource2
import app.data.prefs.ConsentState
import app.log.Logger2
import app.jaldaza.JaldaZaManager
import app.sharing2.AppComponents
import app.sharing3.WeltaTroRepository
import appinfo.AppInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ParentAgreementViewModel(
    private val accountManager: AccountManager2,
    private val getProfileNameUseCase: AccountProvider,
    private val weltaTroRepository: WeltaTroRepository,
    private val appPreferencesDataSource: AppPreferencesDataSource2,
    private val jaldaZaManager: JaldaZaManager,
    private val appInfo: AppInfo,
) : ViewModel() {

    private val uiState = MutableStateFlow(
        ParentAgreementUiState(LmsIdle, ResultIdle, ConsentState.UNRECOGNIZED)
    )
    val uiStateFlow = uiState.asStateFlow()

    init {
        // Consent is requested once per ViewModel instance, as soon as it is created, on
        // viewModelScope so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            requestConsent()
        }
    }

    override fun onCleared() {
        Logger2.logInfo(TAG, "onCleared", ">> HIT <<")
    }

    private fun getLocationPolicy(): AppComponents {
        // Accounts whose country code is "KOR" get the Korea location policy; every other code,
        // including an empty one, falls back to the global policy.
        return if (accountManager.buildAccountInfo().countryCode == "KOR") {
            AppComponents.AllowUseOfLocationInformationKorea
        } else {
            AppComponents.AllowUseOfLocationInformationGlobal
        }
    }

    private suspend fun fetchWeltaTro(): Result<Unit> {
        val policy = getLocationPolicy()
        val appId = appInfo.getAppId()
        return weltaTroRepository.clearWeltaTro(appId, policy)
    }

    private suspend fun requestConsent(): Result<Unit> {
        // The previous consent is cleared first; a new request is only sent when that succeeds
        val cancelResult = fetchWeltaTro()
        // If the clear call fails, no new request is sent and the state records CANCEL_FAILED
        // instead of REQUEST_FAILED.
        cancelResult.onSuccess {
            weltaTroRepository.requestWeltaTro(getLocationPolicy(), appInfo.getAppId(), Bundle())
                .onSuccess {
                    updateMainUiState(
                        resultState = ConsentRequested,
                        weltaTroState = ConsentState.REQUESTED
                    )
                }
                .onFailure {
                    updateMainUiState(resultState = ConsentFailed(ConsentFailure.REQUEST_FAILED))
                }
        }
        cancelResult.onFailure {
            updateMainUiState(resultState = ConsentFailed(ConsentFailure.CANCEL_FAILED))
        }
        // Returns the clear result only, so a failed request after a successful clear still
        // returns success; the request outcome is visible only through uiState.
        return cancelResult
    }

    /**
     * Each default reads the current state, so callers can pass just the fields they change and
     * the rest are kept as they are.
     */
    fun updateMainUiState(
        resultState: SdkUtils? = uiStateFlow.value.resultState,
        weltaTroState: ConsentState = uiStateFlow.value.weltaTroState,
        lmsSending: SdkUtils = uiStateFlow.value.lmsSending,
    ) {
        Logger2.logDebug(TAG, "updateMainUiState", "resultState : $resultState, weltaTroState : $weltaTroState, lmsSending : $lmsSending")
        // update applies the copy atomically, so concurrent callers do not overwrite each other's
        // fields.
        uiState.update {
            it.copy(
                resultState = resultState,
                weltaTroState = weltaTroState,
                lmsSending = lmsSending
            )
        }
    }

    companion object {
        private const val TAG = "ParentAgreementViewModel"
    }
}
