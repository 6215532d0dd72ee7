/*
 * Fetches a user model from PeopleRepository for a given string on the IO scheduler, suspending
 * the caller until it returns.
 */
package app.find.people;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import app.sharing3.PeopleRepository;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlin.coroutines.Continuation;

public final class PeopleSyncUseCase {
    public final PeopleRepository peopleRepository;

    /**
     * The repository must be non-null; a null throws at construction.
     */
    public PeopleSyncUseCase(PeopleRepository peopleRepository) {
        Intrinsics.checkNotNullParameter(peopleRepository, "peopleRepository");
        this.peopleRepository = peopleRepository;
    }

    public final Object fetchPeople(String str, Continuation continuation, boolean flag) {
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
        // The flag goes to the repository as its second argument, after the string and before the
        // continuation, which differs from this method's own parameter order.
        return BuildersKt.withContext(DefaultIoScheduler.INSTANCE, (scope, cont) -> peopleRepository.fetchUserModel(str, flag, cont), continuation);
    }
}
