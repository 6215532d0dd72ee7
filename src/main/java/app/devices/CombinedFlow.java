package app.devices;

import app.detail.DetailUiState;
import app.detail.DetailViewModel;
import app.flow.MappingCollector;
import app.location.LocationCombineBlock;
import app.state.StateHolder;
import app.store.ValueStore;
import app.sync.SyncCombineBlock;
import app.sync.SyncRepository;

import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment;

public final class CombinedFlow implements kotlinx.coroutines.flow.Flow {

    public final int type;

    public final Object first;
    public final Object second;
    public final Object transform;

    public CombinedFlow(kotlinx.coroutines.flow.Flow h2, kotlinx.coroutines.flow.Flow h22, kotlin.jvm.functions.Function3 d_2) {
        this.type = 2;
        this.first = h2;
        this.second = h22;
        // This constructor always uses type 2, a two-flow combine, and casts the transform to
        // kotlin.coroutines.jvm.internal.SuspendLambda.
        this.transform = (kotlin.coroutines.jvm.internal.SuspendLambda) d_2;
    }

    public CombinedFlow(Object object, Object object2, Object object3, int i) {
        this.type = i;
        this.first = object;
        this.second = object2;
        this.transform = object3;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object result;
        // Types 0, 1 and 5 combine a flow array, each with its own block; type 2 combines exactly
        // two flows; types 3, 4 and the default map a single upstream flow.
        switch (this.type) {
            case 0: {
                kotlinx.coroutines.flow.Flow[] arr = (kotlinx.coroutines.flow.Flow[]) this.first;
                // The factory's type must match the combine: type 1 here, type 2 for the sync
                // arrays, type 6 for location.
                result = Sd.c_2.a(collector, continuation, new FlowArrayFactory(arr, 1), new DeviceCombineBlock(null, (kotlin.jvm.internal.Ref.ObjectRef) this.second, (DeviceListCombiner) this.transform), arr);
                break;
            }
            case 1: {
                kotlinx.coroutines.flow.Flow[] arr2 = (kotlinx.coroutines.flow.Flow[]) this.first;
                result = Sd.c_2.a(collector, continuation, new FlowArrayFactory(arr2, 2), new SyncCombineBlock(null, (String) this.second, (SyncRepository) this.transform), arr2);
                break;
            }
            case 2: {
                kotlinx.coroutines.flow.Flow[] flows = {(kotlinx.coroutines.flow.Flow) this.first, (kotlinx.coroutines.flow.Flow) this.second};
                Rd.N_2 block = new Rd.N_2((kotlin.jvm.functions.Function3) (kotlin.coroutines.jvm.internal.SuspendLambda) this.transform, null);
                result = Sd.c_2.a(collector, continuation, Rd.P_2.a, block, flows);
                break;
            }
            case 3: {
                result = ((kotlinx.coroutines.flow.Flow) this.first).collect(new MappingCollector(collector, (StateHolder) this.second, (kotlin.jvm.functions.Function1) this.transform, 6), continuation);
                break;
            }
            case 4: {
                result = ((kotlinx.coroutines.flow.Flow) this.first).collect(new DetailStateCollector(collector, (DeviceDetailFragment) this.second, (DetailUiState) this.transform, 12), continuation);
                break;
            }
            case 5: {
                kotlinx.coroutines.flow.Flow[] arr5 = (kotlinx.coroutines.flow.Flow[]) this.first;
                result = Sd.c_2.a(collector, continuation, new FlowArrayFactory(arr5, 6), new LocationCombineBlock(null, (DetailViewModel) this.second, (kotlinx.coroutines.CoroutineScope) this.transform), arr5);
                break;
            }
            default: {
                result = ((kotlinx.coroutines.flow.Flow) this.first).collect(new MappingCollector(collector, (ValueStore) this.second, (String) this.transform, 8), continuation);
                break;
            }
        }
        // A suspension marker is passed through unchanged so the caller can resume; completion
        // returns the unit value.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
