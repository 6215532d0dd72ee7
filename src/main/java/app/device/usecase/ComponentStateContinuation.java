/*
 * Holds the suspended state of NotifyMeSupportUseCase.getComponentState between resumptions.
 * getComponentState fills the L$ and Z$0 fields and reads them back, and label records where to
 * continue.
 */
package app.device.usecase;

import com.samsung.android.app.find.core.model.device.ComponentType;
import com.samsung.android.app.find.core.model.device.DeviceDetailModel;
import com.samsung.android.app.find.core.model.device.DeviceModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ComponentStateContinuation extends ContinuationImpl {
    public DeviceModel L$0;
    public DeviceDetailModel L$1;
    public ComponentType L$2;
    public boolean Z$0;
    public Object result;
    public int label;
    public final NotifyMeSupportUseCase owner;

    public ComponentStateContinuation(NotifyMeSupportUseCase notifyMeSupportUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = notifyMeSupportUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label follows the Kotlin suspend-function convention: it tells
        // getComponentState this is a resumption, so it reuses this object. That is also why the
        // other arguments can be passed as null and false.
        this.label |= Integer.MIN_VALUE;

        return this.owner.getComponentState(null, null, false, null, this);
    }
}
