/*
 * Saves each value given to invokeSuspend in result, then re-enters PkiRepositoryImpl.deletePki
 * with null first and itself last, and holds a saved ArrayList.
 */
package app.find.repository;

import java.util.ArrayList;

public final class CollectListContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public ArrayList list;
    public final PkiRepositoryImpl owner;

    public CollectListContinuation(PkiRepositoryImpl repository, lc.ContinuationImpl continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Because the first argument is null, state reaches deletePki only through this object.
        return owner.deletePki(null, this);
    }
}
