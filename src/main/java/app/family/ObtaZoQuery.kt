/*
 * Collects the user ids tied to the current account and uses them to prune and refetch rep
 * devices. Those ids come from the senders of accepted, unexpired incoming shares and from
 * children where both the guardian and child settings are on. Each query reads only the first
 * emission of its flow and yields an empty list when there is none.
 */
package app.family

import account2.GetAccountId
import app.sharing3.DeviceOwnerRepository
import app.sharing3.NotifyTimeRepositoryHolder
import kotlinx.coroutines.flow.firstOrNull

class ObtaZoQuery(
    private val shareRepository: NotifyTimeRepositoryHolder,
    private val getFamilyShares: ObtaZoFetcher,
    private val getAccountId: GetAccountId,
    private val repDeviceRepository: DeviceOwnerRepository
) {

    suspend fun getIncomingShareIds(): List<String> {
        // Keeps shares addressed to this account with accepted == 1 whose expireTime is the
        // no-expiry marker or later than now. For example, a share expiring an hour from now
        // passes and one that expired a second ago does not.
        return (shareRepository.getAllShareDataFlow().firstOrNull())?.let { list ->
            list.filter {
                // 30000000000000L marks a share without expiry
                it.toUserId == getAccountId.getAccountId() && it.accepted == 1 && (it.expireTime == 30000000000000L || it.expireTime > System.currentTimeMillis())
            }.map { it.fromUserId }
        } ?: emptyList()
    }

    suspend fun getGuardianChildIds(): List<String> {
        return (getFamilyShares.fetch().firstOrNull())?.let { list ->
            list.filter {
                it.guardianId == getAccountId.getAccountId() && it.guardianSetting && it.childSetting
            }.map { it.childId }
        } ?: emptyList()
    }

    /**
     * Returns rep device user ids that are neither the current account nor in other.
     */
    suspend fun filterRepDeviceUserIds(other: List<String>): List<String> {
        return (repDeviceRepository.observeAllRepDevices().firstOrNull())?.let { list ->
            list.filter { it.userId != getAccountId.getAccountId() && !other.contains(it.userId) }.map { it.userId }
        } ?: emptyList<String>()
    }

    suspend fun refreshFamilyShares() {
        // distinct() drops ids found in both sources, e.g. [a, b] + [b, c] gives [a, b, c].
        val result: List<String> = ((getIncomingShareIds() + getGuardianChildIds())
            .distinct())
        // Stale devices are deleted first, computed against result, and then devices for every id
        // in result are fetched.
        repDeviceRepository.deleteInvalidUserRepDevices(filterRepDeviceUserIds(result))
        repDeviceRepository.fetchAllUserRepDevices(result)
    }
}
