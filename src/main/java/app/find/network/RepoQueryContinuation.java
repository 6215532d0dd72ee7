/*
 * Resume state for a suspended putUserKey call on repo: on resume it stores the value, sets the
 * sign bit of state, and re-enters putUserKey.
 */
package app.find.network;

public final class RepoQueryContinuation extends lc.c_2 {
    public final NetworkDataSource repo;
    public int state;
    public Object result;
    public RepoQueryContinuation(NetworkDataSource repo, lc.c_2 completion) {
        super(completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        // putUserKey's value is returned unchanged, suspension marker or not.
        return repo.putUserKey(null, null, this);
    }
}
