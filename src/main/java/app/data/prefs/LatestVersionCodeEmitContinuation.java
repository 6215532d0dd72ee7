package app.data.prefs;

/**
 * Suspension state for LatestVersionCodeMapper.emit, which resumes by calling emit again.
 */
public final class LatestVersionCodeEmitContinuation extends lc.c_2 {
    int label;
    Object result;

    final LatestVersionCodeMapper outer;


    public LatestVersionCodeEmitContinuation(LatestVersionCodeMapper latestVersionCodeMapper, jc.c_2 continuation) {
        super(continuation);
        this.outer = latestVersionCodeMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells emit this is a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
