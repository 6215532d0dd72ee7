/*
 * Saves each value given to invokeSuspend in result, then re-enters
 * D2dDevicesCollector.collectDevices with null first and itself last, and holds a saved head, item
 * list and iterator.
 */
package app.find.repository;

import java.util.Iterator;
import java.util.List;

public final class ItemsContinuation extends lc.ContinuationImpl {
    public ItemsContinuation(D2dDevicesCollector owner, jc.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectDevices(null, this);
    }

    public final D2dDevicesCollector owner;
    public Object head;
    public List items;
    public Object result;
    public Iterator iterator;
    public int label;
}
