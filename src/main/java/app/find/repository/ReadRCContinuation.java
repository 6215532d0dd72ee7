/*
 * Saves each value given to invokeSuspend in result, then re-enters PairCollector.collectPairs
 * with null first and itself last, and holds a saved iterator, list, repository reference and fc.j
 * slot.
 */
package app.find.repository;

import java.util.Iterator;
import java.util.List;

public final class ReadRCContinuation extends lc.ContinuationImpl {

    public Object result;
    public fc.j type;
    public Iterator iterator;
    public D2dRepositoryImpl device;
    public int label;
    public List list;
    public final PairCollector owner;

    public ReadRCContinuation(PairCollector pairCollector, jc.Continuation continuation) {
        super(continuation);
        this.owner = pairCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The low bits are preserved, so label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE; // 0x80000000
        return this.owner.collectPairs(null, this);
    }
}
