package app.allowdevice

import androidx.lifecycle.ViewModel
import account.AccountManager2
import app.find.repository.D2dRepositoryImpl
import app.sharing3.D2dRepository
import app.sharing3.DeviceDetailRepository
import app.state.SESType
import kotlinx.coroutines.flow.MutableStateFlow

class TurnOnFindingOptionViewModel(
    private val detailRepository: DeviceDetailRepository,
    private val accountManager: AccountManager2,
    private val d2dRepository: D2dRepository
) : ViewModel() {
    var hashId: String = ""

    val loadingState = MutableStateFlow<Boolean>(true)

    // Keeps collecting until the calling coroutine is cancelled
    suspend fun observeDevices() = (d2dRepository as D2dRepositoryImpl).deviceFlow.collect {
        loadingState.value = false
    }

    /**
     * The repository must be a D2dRepositoryImpl here, otherwise the cast throws
     * ClassCastException.
     */
    suspend fun requestDetail(hashId: String, deviceType: String) = (d2dRepository as D2dRepositoryImpl).requestDetail(hashId, deviceType, requestType = SESType.values()[2], scanLocation = true, null)
}
