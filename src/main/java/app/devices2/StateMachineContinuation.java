/*
 * Keeps two saved values, the item list and the growing collected list of
 * DeleteObtaZoDevicesUseCase.invoke across suspensions, re-entering invoke with itself each time
 * the coroutine resumes.
 */
package app.devices2;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public List items;
    public ArrayList collected;

    public Object result;

    public int label;

    public final DeleteObtaZoDevicesUseCase owner;

    public StateMachineContinuation(final DeleteObtaZoDevicesUseCase owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks this call as the resumption of a saved step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
