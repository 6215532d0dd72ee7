/*
 * Carries suspension state for DeviceHistoryViewModel.loadModelNames. Resuming stores the result,
 * sets the sign bit of label while keeping its low bits, and calls the static loadModelNames with
 * the owner, null and this object. Only result and label are written here.
 */
package app.find.history;

import java.util.Collection;
import java.util.Iterator;

import coroutines.Continuation;

public final class IteratorContinuation extends Continuation {
    public Collection destination;
    public Iterator iterator;
    public String name;
    public Collection values;
    public Object result;
    public int label;
    public final DeviceHistoryViewModel owner;

    public IteratorContinuation(DeviceHistoryViewModel deviceHistoryViewModel, Continuation continuation) {
        super(continuation);
        this.owner = deviceHistoryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DeviceHistoryViewModel.loadModelNames(this.owner, null, this);
    }
}
