/*
 * Resume state for a suspended fetchAccountState call on repo: on resume it stores the value, sets
 * the sign bit of state, and re-enters fetchAccountState.
 */
package app.find.network;

public final class RepoCallContinuation extends lc.c_2 {
    public final NetworkDataSource repo;
    public int state;
    public Object result;
    public RepoCallContinuation(NetworkDataSource repo, lc.c_2 completion) {
        super(completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        result = repo.fetchAccountState(this);
        // The suspension marker passes through; anything else is wrapped in fc.l_2.
        return result == kc.a.COROUTINE_SUSPENDED ? result : new fc.l_2<>(result);
    }
}
