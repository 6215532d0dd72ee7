package app.push

import account2.GetAccountId
import app.geofence.ObtaZoCoordinator
import app.log.Logger2
import com.samsung.android.app.find.core.model.people.RepDeviceModel
import com.samsung.android.app.find.core.model.type.OptInType
import com.samsung.android.app.find.domain.model.ObtaZoActionModel
import kotlinx.coroutines.CoroutineScope
import updates.GeofencingUpdater

/*
 * Jobs the push handler (SmpPushHandlerCoroutine) launches for pushes without a JSON body. The
 * decompiled app ran them as cases of shared suspend-lambda classes (HandlerTask kinds 19 and 20,
 * UseCaseTask kind 2, CoroutineBlock); each case is its own class here.
 */

/** A left-behind-alert push (type LBA): its body is the encrypted LBA settings, synced as they are. */
class LbaSyncJob(
    private val messageHandler: SmpMessageHandler,
    private val body: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        messageHandler.onReceiveLbaMessage.syncLbaDevices(body)
    }
}

/**
 * An opt-in push: a "location" entry is the consent to share this device's location, "1" allows
 * it and any other value withdraws it; without the entry the setting is left as it is.
 */
class OptInJob(
    private val optInMap: Map<String, String>,
    private val messageHandler: SmpMessageHandler
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val value = optInMap[OptInType.LOCATION.type] ?: return
        messageHandler.appPreferencesDataSource.setLocationAllow(value == "1")
    }
}

/**
 * A family share (ObtaZo) action push. The action concerns the other side of the guardian/child
 * pair: the child when this account is the guardian, else the guardian.
 */
class ObtaZoActionJob(
    private val coordinator: ObtaZoCoordinator,
    private val action: ObtaZoActionModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val otherUserId = if ((coordinator.accountIdProvider as GetAccountId).getAccountId() == action.guardianUserId) {
            action.childUserId
        } else {
            action.guardianUserId
        }
        when (action.callType) {
            "REJECT" -> coordinator.rejectObtaZo(action, otherUserId)
            "REQUEST" -> coordinator.showShareNotification(action, otherUserId)
            "ACCEPT" -> coordinator.acceptObtaZo(action, otherUserId)
            "CANCEL" -> coordinator.revokeObtaZo(action, otherUserId)
            "FINISH" -> coordinator.stopObtaZo(action, otherUserId)
            else -> Logger2.logError("OnReceiveObtaZoActionUseCase", "invoke", "unknown callType: ${action.callType}")
        }
    }
}

/** A REP_DEVICE push, handed to the rep-device-changed use case. */
class RepDeviceChangedJob(
    private val model: RepDeviceModel,
    private val useCase: GeofencingUpdater
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        useCase(model)
    }
}
