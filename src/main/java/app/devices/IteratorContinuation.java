/*
 * Keeps ItemProcessor.process's state across suspensions: the combiner, the iterator, the current
 * element, the resumed value and the label. invokeSuspend records the value, sets label's top bit
 * and re-enters process with a null argument and this frame.
 */
package app.devices;

import app.flow.ItemProcessor;

import java.util.Iterator;

/** Continuation frame for {@link ItemProcessor#process}. */
public final class IteratorContinuation extends lc.c_2 {

    public DeviceListCombiner combiner;
    public Iterator iterator;
    public Object current;
    public Object result;
    public int label;

    public final ItemProcessor owner;

    public IteratorContinuation(ItemProcessor owner, jc.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.process(null, this);
    }
}
