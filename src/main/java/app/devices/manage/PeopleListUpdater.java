package app.devices.manage;

import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

// Coroutine body with two variants: 0 submits the people list, 1 launches the two collector jobs
public final class PeopleListUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object items;
    public final int caseIndex;
    public final ManagePeopleFragment owner;

    public PeopleListUpdater(ManagePeopleFragment manageFragment, kotlin.coroutines.Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.owner = manageFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object items, kotlin.coroutines.Continuation continuation) {
        switch (caseIndex) {
            case 0:
                PeopleListUpdater updaterSubmit = new PeopleListUpdater(this.owner, continuation, 0);
                updaterSubmit.items = items;
                return updaterSubmit;
            default:
                PeopleListUpdater updaterLaunch = new PeopleListUpdater(this.owner, continuation, 1);
                updaterLaunch.items = items;
                return updaterLaunch;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0:
                PeopleListUpdater updater = (PeopleListUpdater) create((List) p1, (kotlin.coroutines.Continuation) p2);
                kotlin.Unit result = kotlin.Unit.INSTANCE;
                updater.invokeSuspend(result);
                return result;
            default:
                // Variant 1 receives a scope rather than a list, so p1 is cast differently here.
                PeopleListUpdater updater2 = (PeopleListUpdater) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
                kotlin.Unit result2 = kotlin.Unit.INSTANCE;
                updater2.invokeSuspend(result2);
                return result2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex = this.caseIndex;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ManagePeopleFragment fragment = this.owner;
        switch (caseIndex) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons expected = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Unlike the other fragments, the list is submitted as is, without copying.
                List<? extends Object> items = (List<? extends Object>) this.items;
                RecyclerView.Adapter adapter = fragment.peopleAdapter;
                if (adapter != null) {
                    adapter.s(items);
                    return unit;
                }
                // Reached only if the adapter was not yet assigned; the name is reported and an
                // exception thrown.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("peopleAdapter");
                throw null;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons expected2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // In this variant items holds the coroutine scope passed to create, not a list.
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.items;
                // Both collector jobs are launched into the same scope, so they run side by side
                // and end together when it is cancelled; 3 marks the two nulls as defaults.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ManagePeopleCollectJob(fragment, null, 0));
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ManagePeopleCollectJob(fragment, null, 1));
                return unit;
        }
    }
}
