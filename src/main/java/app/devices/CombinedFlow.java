/*
 * Collects one or more upstream sources in a way chosen by the variant number in type, which also
 * decides how the three untyped fields are cast. Variants 0, 1, 2 and 5 pass an array of sources,
 * an array factory and a combining block to Sd.c_2.a. Variants 3, 4 and any other value collect
 * the single source in first through a wrapping collector. In every variant a COROUTINE_SUSPENDED
 * result is passed back as it is, and any other result is replaced by fc.y_2.a.
 */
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

public final class CombinedFlow implements Rd.h_2 {

    /**
     * Variant selector read by collect. The general constructor accepts any int, and values
     * outside 0 to 5 fall to the default branch.
     */
    public final int type;

    /**
     * What these slots hold depends on type. For variants 0, 1 and 5, first must be an Rd.h_2
     * array. For variant 2, first and second are the two sources and transform is the combining
     * function. Otherwise first is a single source, and second and transform feed the wrapping
     * collector. A mismatched cast fails only when collect runs.
     */
    public final Object first;
    public final Object second;
    public final Object transform;

    /**
     * Always variant 2. The cast of d_2 to lc.i throws ClassCastException at construction if the
     * function is not an lc.i.
     */
    public CombinedFlow(Rd.h_2 h2, Rd.h_2 h22, tc.d_2 d_2) {
        this.type = 2;
        this.first = h2;
        this.second = h22;
        this.transform = (lc.i) d_2;
    }

    public CombinedFlow(Object object, Object object2, Object object3, int i) {
        this.type = i;
        this.first = object;
        this.second = object2;
        this.transform = object3;
    }

    @Override
    public final Object collect(Rd.i collector, jc.c_2 continuation) {
        Object result;
        switch (this.type) {
            case 0: {
                Rd.h_2[] arr = (Rd.h_2[]) this.first;
                // The factory variant differs per case (1, 2, 6). Variant 2 of FlowArrayFactory
                // yields a List array and 1 and 6 yield Object arrays, each sized to the source
                // array's length.
                result = Sd.c_2.a(collector, continuation, new FlowArrayFactory(arr, 1), new DeviceCombineBlock(null, (uc.t_2) this.second, (DeviceListCombiner) this.transform), arr);
                break;
            }
            case 1: {
                Rd.h_2[] arr2 = (Rd.h_2[]) this.first;
                result = Sd.c_2.a(collector, continuation, new FlowArrayFactory(arr2, 2), new SyncCombineBlock(null, (String) this.second, (SyncRepository) this.transform), arr2);
                break;
            }
            case 2: {
                // A new two-element array is built on each collect, with first and second combined
                // in that order.
                Rd.h_2[] flows = {(Rd.h_2) this.first, (Rd.h_2) this.second};
                Rd.N_2 block = new Rd.N_2((tc.d_2) (lc.i) this.transform, null);
                result = Sd.c_2.a(collector, continuation, Rd.P_2.a, block, flows);
                break;
            }
            case 3: {
                result = ((Rd.h_2) this.first).collect(new MappingCollector(collector, (StateHolder) this.second, (tc.b_2) this.transform, 6), continuation);
                break;
            }
            case 4: {
                result = ((Rd.h_2) this.first).collect(new DetailStateCollector(collector, (DeviceDetailFragment) this.second, (DetailUiState) this.transform, 12), continuation);
                break;
            }
            case 5: {
                Rd.h_2[] arr5 = (Rd.h_2[]) this.first;
                result = Sd.c_2.a(collector, continuation, new FlowArrayFactory(arr5, 6), new LocationCombineBlock(null, (DetailViewModel) this.second, (Od.A_2) this.transform), arr5);
                break;
            }
            default: {
                result = ((Rd.h_2) this.first).collect(new MappingCollector(collector, (ValueStore) this.second, (String) this.transform, 8), continuation);
                break;
            }
        }
        // The suspended marker must reach the caller unchanged so it can resume later; any
        // completed result is normalised to fc.y_2.a.
        if (result == kc.a.COROUTINE_SUSPENDED) {
            return result;
        }
        return fc.y_2.a;
    }
}
