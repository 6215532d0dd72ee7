/*
 * Routes each value a flow emits into one repository, chosen by kind. Kind 0 replaces a detail
 * repository's user role map, kind 1 asks a share repository to refresh, kind 2 adds presence
 * entries for new devices, and any other kind treats the value as a wearable status for a ring
 * repository. The source and value must have the types that the kind expects, because each branch
 * casts both with as.
 */
package app.find.repository

import app.ble.model.D2dDevice
import app.entity.GroupUserRoleEntity
import app.entity.LocalDeviceEntity
import app.log.Logger2
import com.samsung.android.app.find.core.model.people.SAUserRoleModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector shared by several repositories; [kind] selects which repository
 * [source] is and how an emitted value is handled.
 */
class StateCollector(
    val source: Any?,
    val kind: Int
) : FlowCollector<Any?> {
    suspend fun handleWearableStatus(status: D2dDevice) {
        val repo = this.source as RingRepositoryImpl
        val ringState = repo.ringState
        val currentDevice = repo.currentDevice

        if (currentDevice == null) {
            Logger2.logWarning("RingRepositoryImpl", "wearableStatusChanged", "Listener must be unRegistered")
            return
        }

        // Statuses for any device other than the one being watched are ignored, so only a matching
        // hashId can change the ring state.
        if (status.hashId != currentDevice.hashId) return

        val components = status.components
        // Builds one converted state per component, in component order, from its status code and
        // connected flag.
        val states = components.mapTo(ArrayList(components.size)) { component ->
            RingRepositoryImpl.convertRingState(component.status.code(), component.connected)
        }

        // Ignore the update while one of the first three ring states is an error
        val firstStates = ringState.value.take(3)
        // take(3) on a shorter list returns what is there, so an empty ring state never blocks the
        // update.
        if (firstStates.any { it.isErrorState }) return

        RingRepositoryImpl.resolveConnectState(states)
            .let {
                ringState.emit(it)
                Logger2.logInfo(
                    "RingRepositoryImpl",
                    "WearableStatusChanged",
                    "ringState : $it"
                )
            }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<GroupUserRoleEntity>
                val detailRepo = this.source as DetailRepositoryImpl
                with(detailRepo) {
                    // associateBy keeps the last model for each userId, so a repeated user ends up
                    // with the roles of its final entry.
                    val roleMap = list.map {
                            SAUserRoleModel(it.userId, it.groupId, it.userStatus, it.roles)
                        }.associateBy { it.userId }
                    roleMap.forEach { r ->
                        Logger2.logInfo(
                            "DetailRepositoryImpl",
                            "roleMap",
                            "${r.key.mask(false)}, ${r.value.groupId.mask(false)}, ${r.value.userStatus}, ${r.value.roles}"
                        )
                    }
                    // The whole map is replaced, and users that are missing from this list lose
                    // their roles.
                    userRoles = roleMap
                }
            }

            // This kind never reads the emitted value.
            1 -> {
                (source as ShareRepositoryImpl).refreshManageData()
            }

            2 -> {
                val devices = value as List<LocalDeviceEntity>
                val repo = this.source as PresenceRepositoryImpl
                val currentModels = repo.presences.value
                // Only devices that have no presence entry yet are added
                val deviceStateMap = devices
                    .filterNot { dev -> currentModels.any { it.deviceId == dev.deviceId } }
                    .map { dev -> repo.createPresenceModel(dev.deviceId, dev) }
                // New models are appended after the existing ones. For example, with A present and
                // incoming devices A and B, only B is created and the result is [A, B].
                repo.presences.emit(repo.presences.value + deviceStateMap)
            }

            else -> handleWearableStatus(value as D2dDevice)
        }
    }
}
