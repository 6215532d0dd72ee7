/*
 * Continuation object for processDeviceList on a DispatchingCollector. invokeSuspend stores the
 * resumed result and sets the sign bit of label while keeping its lower bits. It then calls
 * processDeviceList again with a null first argument and itself.
 */
package app.devices.manage;

import app.devicedetail.DispatchingCollector;
import java.util.List;
import jc.Continuation;
import lc.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public List L$0;

    public Object L$1;

    public Object L$2;

    public int label;

    public Object result;

    public final DispatchingCollector this$0;

    public FetchContinuation(DispatchingCollector manageDataViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = manageDataViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processDeviceList(null, this);
    }
}
