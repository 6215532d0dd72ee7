package app.devices2

import app.devices.CombinedFlow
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
    private val appPreferencesDataSource: AppPreferencesDataSource2,
    private val obtaZoFetcher: ObtaZoFetcher,
    private val getAccountId: GetAccountId,
) {

    // Collects the ten device-related flows, in this order, into one combined flow for the owner.
    suspend fun runSync(ownerTag: String): CombinedFlow {
        // The array order is part of the contract: CombinedFlow receives the flows by position, so
        // moving, adding or removing an entry shifts every later index.
        return CombinedFlow(
            arrayOf<Flow<*>>(
                deviceRepository.observeDevices(),
                deviceDetailRepository.getDeviceDetailFlow().asStateFlow(),
                locationRepository.observeAllLocations(),
                shareRepository.getManageDataFlow(),
                pkiRepository.getAllPkis(),
                d2DDeviceRepository.getD2dDevices().asStateFlow(),
                presenceRepository.getPresences().asStateFlow(),
                deviceShareRepository.observeDeviceShareDataFromMe(),
                deviceShareRepository.observeDeviceShareDataToMe(),
                obtaZoFetcher.fetch(),
            ),
            ownerTag,
            this,
            1,
        )
    }
}
