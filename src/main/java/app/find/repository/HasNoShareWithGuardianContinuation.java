/*
 * Calls PeopleRepositoryImpl.hasNoShareWithGuardian with two nulls and itself, after recording the
 * resumed result and setting the sign bit of label; userId and socialId are not written here.
 */
package app.find.repository;

public final class HasNoShareWithGuardianContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public final PeopleRepositoryImpl this$0;
    public String userId;
    public String socialId;

    public HasNoShareWithGuardianContinuation(PeopleRepositoryImpl peopleRepositoryImpl, lc.c_2 completion) {
        super(completion);
        this.this$0 = peopleRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.hasNoShareWithGuardian(null, null, this);
    }
}
