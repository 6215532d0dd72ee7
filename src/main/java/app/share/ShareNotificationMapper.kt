/*
 * Builds the list of incoming sharing notifications for the current account. Each time the user,
 * people-share or family-share flow emits, the latest records are filtered to those addressed to
 * this account. Each kept record becomes a UI model carrying the other party's display name,
 * looked up through the contact use case. The results are merged and sorted newest first. The
 * repository arguments must be the concrete implementations that combineShareSources casts to, or
 * the casts throw.
 */
package app.share

import account2.GetAccountId
import app.find.people.PeopleSyncUseCase
import app.find.repository.ObtaZoRepositoryImpl
import app.find.repository.PeopleRepositoryImpl
import app.find.repository.PeopleShareRepository
import app.sharing3.ObtaZoRepository
import app.sharing3.NotifyTimeRepositoryHolder
import app.sharing3.PeopleRepository
import com.samsung.android.app.find.core.model.share.ObtaZo
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.domain.model.ui.NotificationUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ShareNotificationMapper(
    private val peopleRepository: PeopleRepository,
    private val shareRepository: NotifyTimeRepositoryHolder,
    private val getContactInfoUseCase: PeopleSyncUseCase,
    private val getAccountId: GetAccountId,
    private val obtaZoRepository: ObtaZoRepository
) {

    /**
     * Combines the People, PeopleShare and ObtaZo flows into a flow of
     * a single, sorted list of notification UI models.
     */
    suspend fun combineShareSources(): Flow<List<NotificationUiModel>> {
        // Nothing is emitted until all three flows have produced a value. The user list itself is
        // ignored, but each emission re-runs the transform so display names are fetched again.
        return combine(
            (peopleRepository as PeopleRepositoryImpl).getAllUsersFlow(),
            (shareRepository as PeopleShareRepository).getAllShareDataFlow(),
            obtaZoRepository.getFamilyShares()
        ) { _, peopleShares, familyShares ->

            //  PeopleShare Notifications
            val peopleShareNotis: MutableList<NotificationUiModel> = peopleShares
                .filter { it.toUserId == getAccountId.loadAccountId() && it.accepted != 1 }
                .map { buildPeopleShareNotification(it) }
                .toMutableList()

            //  ObtaZo Notifications
            familyShares
                .filter { shouldNotifyObtaZo(it) }
                .forEach { obtaZo ->
                    peopleShareNotis.add(buildObtaZoNotification(obtaZo))
                }

            //  Sort and Return
            peopleShareNotis.sortedByDescending { it.createdTime }
        }
    }

    /**
     * Checks if notification should be shown for the given family share
     */
    private suspend fun shouldNotifyObtaZo(obtaZo: ObtaZo): Boolean {
        // Only a guardian-on, child-off pair passes; any other combination of the two settings
        // returns false.
        return obtaZo.childId == getAccountId.loadAccountId() &&
                obtaZo.guardianSetting &&
                !obtaZo.childSetting
    }

    private suspend fun buildObtaZoNotification(obtaZo: ObtaZo): NotificationUiModel {
        // A null result leaves the name blank rather than failing.
        val guardianPeople = getContactInfoUseCase.peopleRepository.fetchUserModel(obtaZo.guardianId, false)

        // Expiry and notification id are not set here, so they keep the model defaults.
        return NotificationUiModel(
            userId = obtaZo.guardianId,
            name = guardianPeople?.displayName ?: "",
            createdTime = obtaZo.requestTime,
            dataType = "family_share"
        )
    }

    suspend fun buildPeopleShareNotification(
        peopleShare: PeopleShareModel
    ): NotificationUiModel {
        // The sender's display name becomes an empty string when no user model is found.
        val people = getContactInfoUseCase.peopleRepository.fetchUserModel(peopleShare.fromUserId, false)

        // suppressNoti is true only when the stored flag is exactly 1, so 0 or 2 both leave the
        // notification shown.
        return NotificationUiModel(
            userId = peopleShare.fromUserId,
            name = people?.displayName ?: "",
            createdTime = peopleShare.createdTime,
            expireTime = peopleShare.expireTime,
            notificationId = peopleShare.notificationId,
            suppressNoti = (peopleShare.supressNoti == 1)
        )
    }
}
