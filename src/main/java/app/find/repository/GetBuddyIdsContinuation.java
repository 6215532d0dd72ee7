/*
 * Calls PeopleRepositoryImpl.getBuddyIds again with just this object, after keeping the resumed
 * result and flagging label; ids and userId are not written here.
 */
package app.find.repository;

import java.util.List;

public final class GetBuddyIdsContinuation extends lc.c_2 {
    public List ids;
    public int label;
    public Object result;
    public final PeopleRepositoryImpl this$0;
    public String userId;

    public GetBuddyIdsContinuation(PeopleRepositoryImpl peopleRepositoryImpl, lc.c_2 completion) {
        super(completion);
        this.this$0 = peopleRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getBuddyIds(this);
    }
}
