/*
 * Orders device items by their ManageDeviceModel entries, looked up by deviceId, and returns a
 * boxed int. CompositeComparator variant 0 unboxes it for use as a Comparator.
 */
package app.devices;

import app.device.ui.BaseUiItem;

import kotlin.comparisons.ComparisonsKt;
import com.samsung.android.app.find.core.model.device.ManageDeviceModel;

import java.util.LinkedHashMap;

/**
 * Compares by {@code order} when {@code byOrder} is set; otherwise by user order,
 * then by most recent update.
 */
public final class ManageDeviceComparator implements kotlin.jvm.functions.Function2 {

    /**
     * Fixed at construction, so an instance always uses a single strategy.
     */
    public final boolean byOrder;

    public final LinkedHashMap models;

    public ManageDeviceComparator(LinkedHashMap models, boolean byOrder) {
        this.byOrder = byOrder;
        this.models = models;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        BaseUiItem first = (BaseUiItem) o;
        BaseUiItem second = (BaseUiItem) o1;
        boolean byOrder = this.byOrder;
        LinkedHashMap models = this.models;
        int result;
        if (!byOrder) {
            // New selectors are built on every comparison. User order is compared first and the
            // negated update time only breaks ties. Example: two items with user order 3, updated
            // at 100 and 200, get keys -100 and -200, so the second item sorts first.
            kotlin.jvm.functions.Function1[] selectors = {new DeviceOrderKeySelector(models, 0), new DeviceOrderKeySelector(models, 1)};
            int index = 0;
            while (true) {
                if (index >= 2) {
                    result = 0;
                    break;
                }
                kotlin.jvm.functions.Function1 selector = selectors[index];
                result = ComparisonsKt.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
                if (result != 0) {
                    break;
                }
                index++;
            }
        } else {
            ManageDeviceModel model = (ManageDeviceModel) models.get(first.getBasicData().deviceId);
            // A missing model gets Integer.MAX_VALUE, so unknown devices sort last and compare
            // equal to each other.
            int order = model != null ? model.getOrder() : Integer.MAX_VALUE;
            ManageDeviceModel model1 = (ManageDeviceModel) models.get(second.getBasicData().deviceId);
            // Intrinsics.compare does not subtract, so comparing MAX_VALUE with a negative order
            // cannot overflow.
            result = kotlin.jvm.internal.Intrinsics.compare(order, model1 != null ? model1.getOrder() : Integer.MAX_VALUE);
        }
        return result;
    }
}
