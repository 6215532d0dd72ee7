/*
 * Resume frame for a suspending DispatchingCollector.cancelFindingDialog call: each resume stores
 * the incoming result and re-enters that method with this object as its continuation.
 */
package app.allowdevice;

import app.devicedetail.DispatchingCollector;
import continuation.Continuation;
import coroutine.AbstractCoroutine;

public final class ScanContinuation extends AbstractCoroutine {
    public final DispatchingCollector flow;
    public Object result;
    public int label;

    public ScanContinuation(DispatchingCollector dispatchingCollector, Continuation continuation) {
        super(continuation);
        this.flow = dispatchingCollector;
    }

    @Override // coroutine.AbstractCoroutine
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR sets only the top bit, so the low bits of label stay intact.
        this.label |= Integer.MIN_VALUE;
        return this.flow.cancelFindingDialog(false, this);
    }
}
