/*
 * Suspended state for SAGroupRepository.fetchFamilyGroupUsers, keeping an iterator, a collection,
 * a list, a ResponseUser and several intermediate objects across suspension. The resumed value
 * goes into suspendValue, not input, before the method is re-entered with this frame and its
 * result returned unchanged.
 */
package app.find.repository;

import com.samsung.android.app.find.core.network.model.ResponseUser;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class UserResponseContinuation extends ContinuationImpl {
    public int stateFlags;
    public Collection collection;
    public Object input;
    public ResponseUser user;
    public Object session;
    public Object request;
    public Serializable result;
    public Iterator iterator;
    public List items;
    public Object pending;
    public Object suspendValue;
    public final SAGroupRepository parent;
    public Object state;

    public UserResponseContinuation(SAGroupRepository repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // suspendValue receives the resumed value, while input is a separate saved slot.
        suspendValue = o;
        stateFlags |= Integer.MIN_VALUE;
        return parent.fetchFamilyGroupUsers(null, null, null, null, this);
    }
}
