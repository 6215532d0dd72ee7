package app.find.people

import com.samsung.android.app.find.core.model.people.PeopleModel
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * Kotlin suspend forms of the Java suspend methods GroupPeopleUseCase.loadGroupPeople (it takes the
 * caller's continuation and the default-argument mask) and PeopleSyncUseCase.fetchPeople (it takes
 * the caller's continuation), under the names their Kotlin callers use.
 */

/**
 * The group's people as the list screens use them: with the defaults (mask 3) the own account is
 * left out and each person is reloaded through the people repository; sorted by display name.
 */
suspend fun GroupPeopleUseCase.loadGroupPeople(): Flow<List<PeopleModel>?> =
    suspendCoroutineUninterceptedOrReturn<Flow<List<PeopleModel>?>> { GroupPeopleUseCase.loadGroupPeople(this, it, 3) }

/**
 * The person [userId] as the people repository resolves them (contacts, account profile, shares),
 * or null (PeopleSyncUseCase.fetchPeople; [fetchRemoteProfile] is passed on as the lookup flag).
 */
suspend fun PeopleSyncUseCase.fetchPeople(userId: String, fetchRemoteProfile: Boolean = false): PeopleModel? =
    suspendCoroutineUninterceptedOrReturn { fetchPeople(userId, it, fetchRemoteProfile) }
