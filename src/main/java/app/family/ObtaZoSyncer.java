/*
 * Holds the group, ObtaZo and people repositories and runs one sync step. sync moves to the IO
 * dispatcher through withContext and runs a SetObtaZoUseCase built from this syncer, the flag, the
 * three strings and the callback.
 */
package app.family;

import app.sharing3.ObtaZoRepository;
import app.sharing3.GroupRepository;
import app.sharing3.PeopleRepository;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ObtaZoSyncer {
    public final PeopleRepository contactRepository;
    public final ObtaZoRepository obtaZoRepository;
    public final GroupRepository saGroupRepository;

    public ObtaZoSyncer(GroupRepository groupRepository, ObtaZoRepository obtaZoRepository, PeopleRepository peopleRepository) {
        this.saGroupRepository = groupRepository;
        this.obtaZoRepository = obtaZoRepository;
        this.contactRepository = peopleRepository;
    }

    public final Object sync(String first, String second, String third, boolean flag, Function1 callback, kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
        // The use case receives its arguments in the order first, second, callback, third, which
        // differs from the order of sync's own parameters.
        Object result = kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getIO(), new SetObtaZoUseCase(this, flag, first, second, callback, third), continuation);
        // If withContext suspends, the marker is returned so the caller suspends too. Otherwise
        // the block's value is discarded and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
