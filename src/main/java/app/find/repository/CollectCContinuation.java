/*
 * Saves each value given to invokeSuspend in result, then re-enters
 * PkiRepositoryImpl.deleteProducts with null first and itself last, alongside a saved iterator and
 * list.
 */
package app.find.repository;

import java.util.Iterator;
import java.util.List;

public final class CollectCContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    /**
     * These are raw Iterator and List slots that this class never assigns, so they start as null.
     */
    public Iterator iterator;
    public List list;
    public final PkiRepositoryImpl owner;

    public CollectCContinuation(PkiRepositoryImpl repository, lc.ContinuationImpl continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.deleteProducts(null, this);
    }
}
