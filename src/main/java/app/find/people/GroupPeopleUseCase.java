/*
 * Holds the group repository, people repository and account manager that PeopleFlowCreator uses,
 * and runs that creator on the IO scheduler so the caller suspends until it finishes.
 */
package app.find.people;

import account.AccountManager2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import app.sharing3.GroupRepository;
import app.sharing3.PeopleRepository;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlin.coroutines.Continuation;

public final class GroupPeopleUseCase {
    public final GroupRepository saGroupRepository;
    public final PeopleRepository peopleRepository;
    public final AccountManager2 accountManager;

    /**
     * All three dependencies must be non-null; a null throws at construction.
     */
    public GroupPeopleUseCase(GroupRepository groupRepository, PeopleRepository peopleRepository, AccountManager2 accountManager) {
        Intrinsics.checkNotNullParameter(groupRepository, "saGroupRepository");
        Intrinsics.checkNotNullParameter(peopleRepository, "peopleRepository");
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        this.saGroupRepository = groupRepository;
        this.peopleRepository = peopleRepository;
        this.accountManager = accountManager;
    }

    public static Object loadGroupPeople(GroupPeopleUseCase groupPeopleUseCase, Continuation continuation, int flags) {
        // Bit 0 clears the first flag, bit 1 sets the second.
        boolean firstFlag = (flags & 1) == 0;
        // With flags 0 the first flag is true and the second false; with flags 3 the first is
        // false and the second true.
        boolean secondFlag = (flags & 2) != 0;
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
        // Suspends the caller while a new PeopleFlowCreator runs on DefaultIoScheduler and returns
        // its result; the creator is built inside the block, so each call gets its own.
        return BuildersKt.withContext(DefaultIoScheduler.INSTANCE, (scope, cont) -> new PeopleFlowCreator(groupPeopleUseCase, firstFlag, secondFlag).create(cont), continuation);
    }
}
