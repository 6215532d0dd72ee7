package app.allowdevice

import androidx.lifecycle.ViewModel
import account.AccountManager2
import app.sharing3.D2dRepository
import app.sharing3.DeviceDetailRepository
import com.samsung.android.app.find.core.model.type.DeviceType
import kotlinx.coroutines.flow.MutableStateFlow

class TurnOnFindingOptionViewModel(
    private val detailRepository: DeviceDetailRepository,
    private val accountManager: AccountManager2,
    private val d2dRepository: D2dRepository
) : ViewModel() {
    var hashId: String = ""

    val loadingState = MutableStateFlow<Boolean>(true)

    // Keeps collecting until the calling coroutine is cancelled
    suspend fun observeDevices(): Nothing = d2dRepository.d2dDevices.collect {
        loadingState.value = false
    }

    /**
     * Asks the wearable service for the device's detail again; the answer refreshes d2dDevices.
     */
    suspend fun requestDetail(hashId: String, deviceType: String) = d2dRepository.getD2dDevice(hashId, DeviceType.valueOf(deviceType))
}
