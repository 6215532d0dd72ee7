/*
 * Checks PinEditViewModel's PIN validation order and its grid span. validatePin is applied to
 * pinFlow.value after each update. A two-digit PIN gives the length error. A four-digit PIN with a
 * different confirmation gives the mismatch error. Matching entries give NONE. The device_type
 * argument sets gridSpan: 4 for "WATCH" and 8 for "PHONE".
 */
package app.devicedetail

import account.AccountManager2
import account.RequiredConsentState
import account.SignInState
import androidx.lifecycle.SavedStateHandle
import app.account2.AccountInfo
import app.account2.AuthCode
import app.find.network.ApiServiceHolder
import app.find.network.NetworkDataSource
import app.find.network.Settings
import app.find.repository.RequestRegistry
import device.state.LockModeHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinEditViewModelTest {
    private class SignedOut : AccountManager2 {
        override val isSignedIn = false
        override val state: SignInState get() = throw UnsupportedOperationException()
        override suspend fun waitForSAInfo(): AccountInfo = throw UnsupportedOperationException()
        override suspend fun requestAuthCode(onCancel: () -> Unit): AuthCode = throw UnsupportedOperationException()
        override suspend fun requestRequiredConsent(onCancel: () -> Unit): RequiredConsentState = throw UnsupportedOperationException()
        override fun getProfileName(): String = ""
        override fun buildAccountInfo(): AccountInfo = throw UnsupportedOperationException()
    }

    /**
     * Each call builds its own handler and view model, so the PHONE instance shares no state with
     * the WATCH one.
     */
    private fun viewModel(type: String): PinEditViewModel {
        val handler = LockModeHandler(
            RequestRegistry(NetworkDataSource(ApiServiceHolder(null, Settings(SignedOut())))),
            CoroutineScope(Dispatchers.Default)
        )
        return PinEditViewModel(handler, SavedStateHandle(mapOf("device_id" to "device-1", "device_type" to type)))
    }

    @Test
    fun typedPinIsCheckedForLengthThenForTheConfirmation() {
        val vm = viewModel("WATCH")
        assertEquals(4, vm.gridSpan)

        vm.updatePin("12")
        // The confirmation is still empty here, yet the length error is the one reported.
        assertEquals(ListItemType.PIN_LENGTH_AT_LEAST_4_ERROR, PinEditViewModel.validatePin(vm.pinFlow.value))

        vm.updatePin("1234")
        vm.updateConfirmPin("1243")
        // Two matching lengths with different digits give the mismatch error.
        assertEquals(ListItemType.PIN_DONT_MATCH_ERROR, PinEditViewModel.validatePin(vm.pinFlow.value))

        vm.updateConfirmPin("1234")
        assertEquals(ListItemType.NONE, PinEditViewModel.validatePin(vm.pinFlow.value))
        // Only the device type differs between the two instances, and the span changes from 4 to
        // 8.
        assertEquals(8, viewModel("PHONE").gridSpan)
    }
}
