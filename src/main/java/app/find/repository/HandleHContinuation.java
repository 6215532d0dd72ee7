/*
 * Saves each value given to invokeSuspend in result, then re-enters
 * PeopleRepositoryImpl.updateAllUsers with itself as the sole argument, and holds a saved list and
 * iterator.
 */
package app.find.repository;

import java.util.Iterator;
import java.util.List;

public final class HandleHContinuation extends lc.ContinuationImpl {

    public Object result;
    /**
     * These are raw List and Iterator slots that this class never assigns.
     */
    public List items;
    public Iterator iterator;
    public int label;
    public final PeopleRepositoryImpl owner;

    public HandleHContinuation(PeopleRepositoryImpl repository, lc.ContinuationImpl continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.updateAllUsers(this);
    }
}
