/*
 * Calls UserIdMapRepository.deleteAll with this object alone, after storing the resumed result and
 * setting the sign bit of label.
 */
package app.find.repository;

public final class UserIdMapDeleteAllContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public final UserIdMapRepository this$0;

    public UserIdMapDeleteAllContinuation(UserIdMapRepository userIdMapRepository, lc.c_2 completion) {
        super(completion);
        this.this$0 = userIdMapRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteAll(this);
    }
}
