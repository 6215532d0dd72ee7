/*
 * Re-enters PeopleShareRepository.syncPeopleShareData with this object as its only argument, after
 * storing the resumed result and setting the sign bit of label.
 */
package app.find.repository;

import com.samsung.android.app.find.core.network.model.NetworkShareData;

import java.util.Collection;
import java.util.Iterator;

public final class SyncPeopleShareDataContinuation extends lc.c_2 {
    /**
     * None of these public fields, from collection through userId, is written in this class; they
     * start as null.
     */
    public Collection collection;
    public Iterator iterator;
    public NetworkShareData shareData;
    public int label;
    public Object result;
    public Object shareId;
    public Object socialId;
    public Collection shares;
    public Object expiry;
    public final PeopleShareRepository this$0;
    public Object userId;

    public SyncPeopleShareDataContinuation(PeopleShareRepository peopleShareRepository, lc.c_2 completion) {
        super(completion);
        this.this$0 = peopleShareRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncPeopleShareData(this);
    }
}
