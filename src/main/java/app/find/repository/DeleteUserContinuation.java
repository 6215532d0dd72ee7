/*
 * On each invokeSuspend, saves the result, flags label and calls PeopleRepositoryImpl.deleteUser2
 * again with null, itself and false; userId and socialId are not written in this class.
 */
package app.find.repository;

public final class DeleteUserContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public final PeopleRepositoryImpl this$0;
    public String userId;
    public String socialId;

    public DeleteUserContinuation(PeopleRepositoryImpl peopleRepositoryImpl, lc.c_2 completion) {
        super(completion);
        this.this$0 = peopleRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteUser2(null, this, false);
    }
}
