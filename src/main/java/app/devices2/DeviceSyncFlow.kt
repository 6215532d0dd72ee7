package app.devices2

import app.find.repository.LocationRepository
import app.sharing3.D2dRepository
import app.sharing3.DeviceDetailRepository
import app.sharing3.DeviceRepository
import app.sharing3.DeviceShareRepository
import app.sharing3.ManageDataRepository
import app.sharing3.PkiRepository
import app.sharing3.PresenceRepository
import app.data.prefs.AppPreferencesDataSource2
import app.family.ObtaZoFetcher
import account2.GetAccountId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transform
import app.find.repository.DetailRepositoryImpl
import app.find.repository.PresenceRepositoryImpl

/**
 * Gathers the repository flows that make up one device sync and hands them to a CombinedFlow.
 */
class DeviceSyncFlow(
    private val deviceRepository: DeviceRepository,
    private val deviceDetailRepository: DeviceDetailRepository,
    private val locationRepository: LocationRepository,
    private val shareRepository: ManageDataRepository,
    private val pkiRepository: PkiRepository,
    private val d2DDeviceRepository: D2dRepository,
    private val presenceRepository: PresenceRepository,
    private val deviceShareRepository: DeviceShareRepository,
    val appPreferencesDataSource: AppPreferencesDataSource2,
    private val obtaZoFetcher: ObtaZoFetcher,
    val getAccountId: GetAccountId,
) {

    // Collects the ten device-related flows, in this order, into one combined flow for the owner.
    suspend fun runSync(ownerTag: String): Flow<Result<com.samsung.android.app.find.domain.model.ui.DeviceUiModel>> {
        // The list order is part of the contract: mapDeviceUiModels reads the lists by position, so
        // moving, adding or removing an entry shifts every later index.
        return combine(
            listOf<Flow<*>>(
                deviceRepository.observeDevices(),
                (deviceDetailRepository as DetailRepositoryImpl).getDeviceDetailFlow().asStateFlow(),
                locationRepository.observeAllLocations(),
                shareRepository.getManageDataFlow(),
                pkiRepository.getAllPkis(),
                d2DDeviceRepository.d2dDevices,
                (presenceRepository as PresenceRepositoryImpl).presences.asStateFlow(),
                deviceShareRepository.observeDeviceShareDataFromMe(),
                deviceShareRepository.observeDeviceShareDataToMe(),
                obtaZoFetcher.fetch(),
            ),
        ) { lists -> Array<List<*>>(lists.size) { lists[it] as? List<*> ?: emptyList<Any>() } }
            // Each combined snapshot is mapped to the owner's device (mapDeviceUiModels).
            .transform { lists -> mapDeviceUiModels(lists, ownerTag, this@DeviceSyncFlow) }
    }
}
