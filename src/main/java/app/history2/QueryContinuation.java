/*
 * Resumption frame for RemoteItemHistorySource.getLocationsWithLimit: invokeSuspend saves the
 * resumed value, sets the top bit of state and calls that method again with null, zeros, false and
 * this frame; its other fields are not written here.
 */
package app.history2;

public final class QueryContinuation extends lc.c_2 {
    public String deviceId;
    public uc.t_2 startTime;
    public long time;
    public uc.t_2 endTime;
    public boolean flag;
    public int index;
    public Object result;
    public int state;
    public final RemoteItemHistorySource owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.getLocationsWithLimit((String) null, 0L, 0L, 0, false, this);
    }

    public QueryContinuation(RemoteItemHistorySource remoteItemHistorySource, lc.c_2 continuation) {
        super(continuation);
        this.owner = remoteItemHistorySource;
    }
}
