/*
 * Resume state for a suspended fetchDeviceSettings call on repo: on resume it stores the value,
 * sets the sign bit of state, and re-enters fetchDeviceSettings.
 */
package app.find.network;

public final class RepoCountContinuation extends lc.c_2 {
    public final NetworkDataSource repo;
    public int state;
    public Object result;
    public RepoCountContinuation(NetworkDataSource repo, lc.c_2 completion) {
        super(completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        result = repo.fetchDeviceSettings(null, this);
        // The suspension marker passes through; anything else is wrapped in fc.l_2.
        return result == kc.a.COROUTINE_SUSPENDED ? result : new fc.l_2<>(result);
    }
}
