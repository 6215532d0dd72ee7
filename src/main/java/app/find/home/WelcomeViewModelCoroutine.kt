/*
 * Runs the welcome view model's coroutine bodies. run takes an untyped input and casts it for each
 * stage, so an input of the wrong type fails with ClassCastException. Stage 0 handles a sign-in
 * state: when signed in, it clears data on an account change, stores the account id and starts
 * background refreshes. It then always updates isSignedIn and rechecks the request state, and it
 * returns Unit. Any other stage resolves and returns an OnBoardingState from the fetched
 * onboarding info and stored flags.
 */
package app.find.home

import account.SignInState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.log.Logger2 as Logger
import app.util.DeviceIdMasker

/**
 * Coroutine bodies run for [WelcomeViewModel], selected by [stage].
 * Stage 0 takes the current [SignInState], any other stage the calling [CoroutineScope].
 */
class WelcomeViewModelCoroutine(
    private val stage: Int,
    private val viewModel: WelcomeViewModel,
) {
    suspend fun run(input: Any?): Any? {
        return when (stage) {
            0 -> initialize(input as SignInState)
            else -> resolveOnBoardingState(input as CoroutineScope)
        }
    }

    private suspend fun initialize(signInState: SignInState) {
        Logger.d("WelcomeViewModel", "init", signInState.toString())
        if (signInState == SignInState.SIGNED_IN) {
            if (viewModel.checkAccountChanged()) {
                // deleteAll gets an empty callback, and the reset finishes before the new account
                // id is stored below.
                viewModel.resetDataUseCase.deleteAll {}
                Logger.d("WelcomeViewModel", "init", "reset complete")
            }
            viewModel.appPreferencesDataSource.setSaUserId(
                viewModel.getAccountId.getAccountId()
            )
            // The refresh runs on IO in viewModelScope and is not awaited, so initialize goes on
            // at once.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.refreshAccountData()
            }
            val setAccountIdUseCase = viewModel.setAccountIdUseCase
            // This call runs in a standalone IO scope rather than viewModelScope, so clearing the
            // view model does not cancel it.
            CoroutineScope(Dispatchers.IO).launch {
                setAccountIdUseCase()
            }
            Logger.d("WelcomeViewModel", "init", "setAccountIdUseCase")
        }
        // The new value is copied from uiState.value, and isSignedIn is true only for SIGNED_IN.
        viewModel.uiStateFlow.update {
            viewModel.uiState.value.copy(
                isSignedIn = signInState == SignInState.SIGNED_IN
            )
        }
        // checkRequestState runs on every call, whether signed in or not.
        viewModel.checkRequestState()
    }

    private suspend fun resolveOnBoardingState(scope: CoroutineScope): OnBoardingState {
        // The fetch runs as a child of the caller's scope and is awaited before any check.
        val info = scope.async { viewModel.fetchOnBoardingInfo() }.await()
        // The user id is logged only in masked form.
        Logger.d("WelcomeViewModel", "getOnBoardingState", DeviceIdMasker.mask(info.userId, false))
        // Example: an empty userId with errorCode "SAC_0208" returns UserError, and any other
        // error code returns NoState.
        if (info.userId.isEmpty() || !viewModel.accountRepository.isSignedIn) {
            if (info.errorCode == "SAC_0208") {
                return OnBoardingState.UserError(info.errorCode)
            }
            return OnBoardingState.NoState
        }
        // Example: onboarding done with the same account gives PermissionRequired if notify was
        // prompted, otherwise Done. An account change skips this and goes to the consent check,
        // which gives LocationError or Ready.
        if (viewModel.isDoneOnboarding() && !viewModel.checkAccountChanged()) {
            return if (viewModel.checkNotifyPrompted()) {
                OnBoardingState.PermissionRequired
            } else {
                OnBoardingState.Done
            }
        }
        return if (viewModel.needConsent()) {
            OnBoardingState.LocationError
        } else {
            OnBoardingState.Ready
        }
    }
}
