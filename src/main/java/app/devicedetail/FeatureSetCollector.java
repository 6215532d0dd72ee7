/*
 * Turns each emitted integer into a feature set with DeviceSupportFeature.Companion.toFeatureSet
 * and passes it to the view model's detailState through j, one update per emission.
 */
package app.devicedetail;

import com.samsung.android.app.find.core.model.device.DeviceSupportFeature;
import fc.Unit;
import jc.Continuation;
import Rd.FlowCollector;

public final class FeatureSetCollector implements FlowCollector {
    public final DeviceDetailViewModel viewModel;

    public FeatureSetCollector(DeviceDetailViewModel deviceDetailViewModel) {
        this.viewModel = deviceDetailViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A value that is not a Number fails this cast with ClassCastException before detailState
        // is touched.
        int intValue = ((Number) obj).intValue();
        this.viewModel.detailState.j(DeviceSupportFeature.Companion.toFeatureSet(intValue));
        return Unit.a;
    }
}
