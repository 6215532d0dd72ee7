/*
 * Holds a group repository and an ObtaZo repository, both checked for null at construction. The
 * static loadShares takes an instance explicitly, runs a LoadFamilySharesTask for it on the IO
 * dispatcher through withContext, and returns that result or the suspension marker.
 */
package app.family;

import app.sharing3.ObtaZoRepository;
import app.sharing3.GroupRepository;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class ObtaZoUseCase {
    public final GroupRepository saGroupRepository;
    public final ObtaZoRepository obtaZoRepository;

    public ObtaZoUseCase(GroupRepository groupRepository, ObtaZoRepository obtaZoRepository) {
        Intrinsics.checkNotNullParameter(groupRepository, "saGroupRepository");
        Intrinsics.checkNotNullParameter(obtaZoRepository, "obtaZoRepository");
        this.saGroupRepository = groupRepository;
        this.obtaZoRepository = obtaZoRepository;
    }

    public static Object loadShares(ObtaZoUseCase obtaZoUseCase, kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
        // The task receives the instance and a null second argument.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new LoadFamilySharesTask(obtaZoUseCase, null), continuation);
    }
}
