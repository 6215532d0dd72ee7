/*
 * Suspended state for WeltaTroRepositoryImpl.expireStaleRequests, which keeps an iterator, two
 * collections and a long timestamp across suspension. Because that method is static, the kept
 * parent is passed to it explicitly along with this frame.
 */
package app.find.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class TimedCollectContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object input;
    public Collection collection;
    public int stateFlags;
    public Collection items;
    public final WeltaTroRepositoryImpl parent;
    public long timestamp;

    public TimedCollectContinuation(WeltaTroRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        input = o;
        stateFlags |= Integer.MIN_VALUE;
        return WeltaTroRepositoryImpl.expireStaleRequests(parent, this);
    }
}
