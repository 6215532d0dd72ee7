/*
 * Checks that LockModeViewModel.features follows a device's support-feature mask. Two lock bits
 * give the two matching features, and a null mask gives an empty set. SupportMasks serves only
 * getDeviceSupportFeaturesFlow, from a map of MutableStateFlows, so the test pushes a new mask by
 * setting that flow's value. masks.getValue throws for any id not in the map, so the view model
 * has to ask for "device-1", the device_id put in its SavedStateHandle.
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
import app.sharing3.DeviceDetailRepository
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.device.DetailDataBattery
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.device.DeviceSupportFeature
import com.samsung.android.app.find.core.model.push.OperationResult
import device.state.LockModeHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LockModeViewModelTest {
    /**
     * Reports signed out. Every other member except getProfileName throws
     * UnsupportedOperationException.
     */
    private class SignedOut : AccountManager2 {
        override val isSignedIn = false
        override val state: SignInState get() = throw UnsupportedOperationException()
        override suspend fun waitForSAInfo(): AccountInfo = throw UnsupportedOperationException()
        override suspend fun requestAuthCode(onCancel: () -> Unit): AuthCode = throw UnsupportedOperationException()
        override suspend fun requestRequiredConsent(onCancel: () -> Unit): RequiredConsentState = throw UnsupportedOperationException()
        override fun getProfileName(): String = ""
        override fun buildAccountInfo(): AccountInfo = throw UnsupportedOperationException()
    }

    /** A detail store that knows only the support masks of its devices. */
    private class SupportMasks(val masks: Map<String, MutableStateFlow<Int?>>) : DeviceDetailRepository {
        /**
         * getValue throws NoSuchElementException for an id that is not in the map.
         */
        override suspend fun getDeviceSupportFeaturesFlow(deviceId: String): StateFlow<Int?> = masks.getValue(deviceId)
        /**
         * The remaining members return null, a failure, false or an empty flow, or do nothing.
         */
        override suspend fun fetchDeviceDetail(deviceId: String, spaceId: String, category: String, opId: String, result: OperationResult?): DeviceDetailModel? = null
        override suspend fun fetchDeviceModel(deviceId: String, spaceId: String): Result<DeviceModel> = Result.failure(UnsupportedOperationException())
        override suspend fun getBatteryInfo2(deviceId: String): List<DetailDataBattery>? = null
        override suspend fun migrateDevicesIfNeeded() {}
        override suspend fun removeDevice(deviceId: String): Result<Unit> = Result.failure(UnsupportedOperationException())
        override suspend fun requestDeviceDetail(deviceId: String, spaceId: String, onCompleted: ((DeviceDetailModel?, String) -> Unit)?) {}
        override suspend fun setNotifyMeWhenItsFound(deviceId: String, spaceId: String, to: Boolean, componentType: ComponentType): Boolean = false
        override fun getDeviceDetailFlow(): MutableStateFlow<List<DeviceDetailModel>> = MutableStateFlow(emptyList())
        override fun getAllDetails(): StateFlow<List<DeviceDetailModel>> = MutableStateFlow(emptyList())
        override fun observeDetail(deviceId: String): Flow<Set<DeviceDetailModel>> = MutableStateFlow(emptySet())
    }

    @Test
    fun lockOptionsFollowTheDeviceSupportMask() = runBlocking {
        // The mask is the bitwise OR of the two lock bits.
        val mask = MutableStateFlow<Int?>(DeviceSupportFeature.FEATURE_LOCK_POWER_OFF.bit or DeviceSupportFeature.FEATURE_LOCK_PASS.bit)
        // The handler sits on a network layer built over the signed-out account. This test only
        // reads features and issues no lock request.
        val handler = LockModeHandler(
            RequestRegistry(NetworkDataSource(ApiServiceHolder(null, Settings(SignedOut())))),
            CoroutineScope(Dispatchers.Default)
        )
        val vm = LockModeViewModel(SupportMasks(mapOf("device-1" to mask)), handler,
            SavedStateHandle(mapOf("device_id" to "device-1", "device_type" to "WATCH")))

        // Waits for the first non-empty set. The five-second timeout turns a missing emission into
        // a failure instead of a hang.
        val first = withTimeout(5000) { vm.features.first { it.isNotEmpty() } }
        assertEquals(setOf(DeviceSupportFeature.FEATURE_LOCK_POWER_OFF, DeviceSupportFeature.FEATURE_LOCK_PASS), first)

        // A device that reports no mask any more offers no lock options.
        mask.value = null
        // Setting the same StateFlow to null must lead features to emit an empty set.
        assertEquals(emptySet<DeviceSupportFeature>(), withTimeout(5000) { vm.features.first { it.isEmpty() } })
    }
}
