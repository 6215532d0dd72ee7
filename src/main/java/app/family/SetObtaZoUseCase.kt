/*
 * Sets or clears sharing for one guardian and child pair. It finds the caller's role in the group,
 * reads the pair's current share record, and chooses one repository action from the accepting flag
 * and the record's two setting flags. Results reach callback through the handler object passed to
 * each repository call, or directly as an INVALID_STATE or UNKNOWN_ERROR result. A missing role
 * emission or a missing caller entry ends in UNKNOWN_ERROR.
 */
package app.family

import app.log.Logger2
import com.samsung.android.app.find.core.model.type.ObtaZoType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineScope
import app.find.repository.SAGroupRepository
import com.samsung.android.app.find.core.model.people.SAUserRoleModel

class SetObtaZoUseCase(
    private val dependencies: ObtaZoSyncer,
    private val accepting: Boolean,
    private val guardianId: String,
    private val childId: String,
    private val callback: Function1<Any?, Any?>?,
    private val userId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val groupRepository = dependencies.saGroupRepository
        val obtaZoRepository = dependencies.obtaZoRepository

        try {
            // Both first() calls throw NoSuchElementException, on an empty flow or when userId has
            // no role entry, and the catch turns either case into UNKNOWN_ERROR.
            val roleModels = groupRepository.observeRoles().first()
            val me = roleModels.first { it.userId == userId }
            // Rebuilds a role model from me's fields, maps it to role types, and converts those
            // into the caller's Who value.
            val roleType = (groupRepository as SAGroupRepository).toRoleTypes(SAUserRoleModel(me.userId, me.groupId, me.userStatus, me.roles))
            val myRole = ObtaZoType.convertFromRoleTypes(roleType)
            // Null when no record exists for this guardian and child, which the branches below
            // treat as neither side set.
            val targetModel = obtaZoRepository.getFamilyShares().firstOrNull()
                ?.firstOrNull { it.guardianId == guardianId && it.childId == childId }

            when {
                accepting -> when {
                    // With no record, or with both settings off, a new request is sent.
                    targetModel?.let { it.guardianSetting.not() && it.childSetting.not() } ?: true -> {
                        val groupId = me.groupId
                        Logger2.logDebug(TAG, "handleRequestCase", ">> HIT <<")
                        obtaZoRepository.requestObtaZo(groupId, guardianId, childId, myRole, ShareResultHandler(callback, myRole, dependencies, groupId, guardianId, childId, 1))
                    }
                    // Accept applies when only the other side is set, e.g. guardianSetting true,
                    // childSetting false and myRole CHILD; a MEMBER caller never matches and gets
                    // INVALID_STATE.
                    targetModel?.let {
                        (myRole == ObtaZoType.Who.CHILD && it.guardianSetting && it.childSetting.not()).takeIf { it } ?: (myRole == ObtaZoType.Who.GUARDIAN && it.childSetting && it.guardianSetting.not())
                    } == true -> {
                        val groupId = me.groupId
                        Logger2.logDebug(TAG, "handleAcceptCase", ">> HIT <<")
                        obtaZoRepository.acceptObtaZo(groupId, guardianId, childId, myRole, ObtaZoCallback(callback, dependencies, groupId, guardianId, childId, 2))
                    }
                    else -> callback?.invoke(ObtaZoType.Result(false, ObtaZoType.Error.INVALID_STATE))
                }
                else -> when {
                    // When both sides are set, turning off finishes the share, and a MEMBER caller
                    // finishes it as CHILD.
                    targetModel?.let { it.guardianSetting && it.childSetting } ?: false -> {
                        val who = if (myRole != ObtaZoType.Who.MEMBER) myRole else ObtaZoType.Who.CHILD
                        val groupId = me.groupId
                        Logger2.logDebug(TAG, "handleFinishCase", ">> HIT <<")
                        obtaZoRepository.finishObtaZo(groupId, guardianId, childId, who, ObtaZoCallback(callback, dependencies, groupId, guardianId, childId, 1))
                    }
                    // Reached only when both sides are not already on, so this means only the
                    // other side is set. For example, myRole GUARDIAN with childSetting true
                    // rejects the child's pending setting.
                    targetModel != null && ((myRole == ObtaZoType.Who.CHILD && targetModel.guardianSetting).takeIf { it } ?: false || (myRole == ObtaZoType.Who.GUARDIAN && targetModel.childSetting)) -> {
                        val groupId = me.groupId
                        Logger2.logDebug(TAG, "handleRejectCase", ">> HIT <<")
                        obtaZoRepository.rejectObtaZo(groupId, guardianId, childId, myRole, ObtaZoCallback(callback, dependencies, groupId, guardianId, childId, 0))
                    }
                    // Cancel matches when the caller's own side is set and the other is not. For
                    // example, myRole CHILD with childSetting true withdraws its own pending
                    // setting.
                    targetModel != null && ((myRole == ObtaZoType.Who.GUARDIAN && targetModel.guardianSetting).takeIf { it } ?: false || (myRole == ObtaZoType.Who.CHILD && targetModel.childSetting)) -> {
                        val groupId = me.groupId
                        Logger2.logDebug(TAG, "handleCancelCase", ">> HIT <<")
                        obtaZoRepository.cancelObtaZo(groupId, guardianId, childId, myRole, ShareResultHandler(callback, myRole, dependencies, groupId, guardianId, childId, 0))
                    }
                    else -> callback?.invoke(ObtaZoType.Result(false, ObtaZoType.Error.INVALID_STATE))
                }
            }
        } catch (e: NoSuchElementException) {
            Logger2.logDebug(TAG, "NoSuchElementException", "Not Family Member")
            callback?.invoke(ObtaZoType.Result(false, ObtaZoType.Error.UNKNOWN_ERROR))
        }
    }

    companion object {
        private const val TAG = "SetObtaZoUseCase"
    }
}
