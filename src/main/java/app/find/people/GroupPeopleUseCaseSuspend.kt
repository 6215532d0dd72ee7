package app.find.people

import com.samsung.android.app.find.core.model.people.PeopleModel
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * Kotlin suspend form of the Java suspend method GroupPeopleUseCase.loadGroupPeople (it takes the
 * caller's continuation and the default-argument mask), under the name its Kotlin callers use.
 */

/**
 * The group's people as the list screens use them: with the defaults (mask 3) the own account is
 * left out and each person is reloaded through the people repository; sorted by display name.
 */
suspend fun GroupPeopleUseCase.loadGroupPeople(): Flow<List<PeopleModel>?> =
    suspendCoroutineUninterceptedOrReturn<Flow<List<PeopleModel>?>> { GroupPeopleUseCase.loadGroupPeople(this, it, 3) }
