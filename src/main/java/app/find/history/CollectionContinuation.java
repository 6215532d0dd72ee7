/*
 * Carries suspension state for DeviceHistoryViewModel.loadContactNames. On resume, invokeSuspend
 * records the result, sets the sign bit of label without touching its low bits, and calls
 * loadContactNames on the owner with a null first argument and this object. This class itself
 * writes only result and label.
 */
package app.find.history;

import java.util.Collection;
import java.util.Iterator;

import coroutines.Continuation;

public final class CollectionContinuation extends Continuation {
    public Collection destination;
    public Iterator iterator;
    public String name;
    public Collection values;
    public Object result;
    public int label;
    public final DeviceHistoryViewModel owner;

    public CollectionContinuation(DeviceHistoryViewModel deviceHistoryViewModel, Continuation continuation) {
        super(continuation);
        this.owner = deviceHistoryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadContactNames(null, this);
    }
}
