package app.devices.manage;

import androidx.recyclerview.widget.RecyclerView;
import app.find.async.TaskRunnable;
import java.util.List;

// Coroutine body with two variants: 0 submits the item list, 1 submits the device list
public final class DeviceListUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object items;
    public final int caseIndex;
    public final ManageDataFragment owner;

    public DeviceListUpdater(ManageDataFragment manageDataFragment, kotlin.coroutines.Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.owner = manageDataFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object items, kotlin.coroutines.Continuation continuation) {
        // Any index other than 0 builds the device variant, so only 0 and 1 are meaningful.
        switch (caseIndex) {
            case 0:
                DeviceListUpdater updaterItems = new DeviceListUpdater(this.owner, continuation, 0);
                updaterItems.items = items;
                return updaterItems;
            default:
                DeviceListUpdater updaterDevices = new DeviceListUpdater(this.owner, continuation, 1);
                updaterDevices.items = items;
                return updaterDevices;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.caseIndex;
        List list = (List) p1;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p2;
        switch (caseIndex) {
            case 0:
                // invoke builds a fresh instance per list, so each emission runs with its own
                // items and never shares state with earlier runs.
                DeviceListUpdater updater = (DeviceListUpdater) create(list, continuation);
                kotlin.Unit result = kotlin.Unit.INSTANCE;
                updater.invokeSuspend(result);
                return result;
            default:
                DeviceListUpdater updater2 = (DeviceListUpdater) create(list, continuation);
                kotlin.Unit result2 = kotlin.Unit.INSTANCE;
                updater2.invokeSuspend(result2);
                return result2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex = this.caseIndex;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ManageDataFragment fragment = this.owner;
        switch (caseIndex) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons expected = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // The list arrives through create, which stores it in items before this body runs.
                List items = (List) this.items;
                RecyclerView.Adapter adapter = fragment.itemListAdapter;
                if (adapter != null) {
                    // A copy is submitted rather than the collected list itself, so later changes
                    // to the source list cannot alter what the adapter diffs.
                    adapter.s(kotlin.collections.CollectionsKt.toList(items));
                    return unit;
                }
                // The adapter is set up with the fragment's views; reaching here with it unset
                // reports the property name and throws, so a list cannot be dropped without
                // notice.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemListAdapter");
                throw null;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons expected2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                List devices = (List) this.items;
                RecyclerView.Adapter adapter2 = fragment.deviceAdapter;
                if (adapter2 != null) {
                    // The runnable is passed with the list and handed the fragment with variant 8;
                    // its work is tied to this submission.
                    adapter2.t(kotlin.collections.CollectionsKt.toList(devices), new TaskRunnable(fragment, 8));
                    return unit;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceAdapter");
                throw null;
        }
    }
}
