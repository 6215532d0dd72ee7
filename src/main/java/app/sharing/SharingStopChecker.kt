/*
 * Decides whether sharing from one user to another counts as stopped. It checks a direct share
 * record and the first emission of the family share list, logs both results with masked ids, and
 * reports stopped only when neither is active.
 */
package app.sharing

import kotlinx.coroutines.flow.first
import app.log.Logger2 as Logger
import app.sharing3.ObtaZoRepository
import app.sharing3.NotifyTimeRepositoryHolder as ShareRepository
import app.util.DeviceIdMasker

class SharingStopChecker(
    val shareRepository: ShareRepository,
    val obtaZoRepository: ObtaZoRepository,
) {
    suspend fun isSharingStopped(fromUserId: String, toUserId: String): Boolean {
        val share = shareRepository.getUserShareData(fromUserId, toUserId)
        // A share counts only when accepted == 1, so a missing record or any other value means not
        // sharing.
        val isSharing = share?.takeIf { it.accepted == 1 } != null
        val familyShares = obtaZoRepository.getFamilyShares().first()
        // A null list counts as no family sharing. A match needs both settings on, with fromUserId
        // as the child and toUserId as the guardian.
        val isFamilySharing = familyShares != null && familyShares.any {
            it.guardianSetting && it.childSetting && it.childId == fromUserId && it.guardianId == toUserId
        }
        Logger.logInfo(
            "IsSharingStoppedUseCase",
            "isSharingStopped",
            DeviceIdMasker.mask(fromUserId, false) + " to " + DeviceIdMasker.mask(toUserId, false) +
                " while sharing=(" + isSharing + ", " + isFamilySharing + ")",
        )
        // Example: accepted=0 but with a matching family entry returns false.
        return !isSharing && !isFamilySharing
    }
}
