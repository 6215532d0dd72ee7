package app.data.prefs;

/**
 * Suspension state for setWeltaTroState; the saved arguments keep the call's inputs across
 * suspension.
 */
public final class WeltaTroContinuation extends lc.c_2 {
    Object savedArg0;
    Object savedArg1;
    int label;
    Object result;
    final AppPreferencesDataSource outer;


    public WeltaTroContinuation(AppPreferencesDataSource appPreferencesDataSource, jc.c_2<? super WeltaTroContinuation> continuation) {
        super(continuation);
        this.outer = appPreferencesDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells setWeltaTroState this is a resumption; the null
        // arguments are then not used as inputs.
        this.label |= Integer.MIN_VALUE;
        return this.outer.setWeltaTroState(null, null, this);
    }
}
