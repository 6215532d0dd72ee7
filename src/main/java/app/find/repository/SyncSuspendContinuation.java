package app.find.repository;

import app.data.local.MigrationMarker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of addWeltaTro; it keeps an int, two longs, a MigrationMarker and
 * two strings across suspensions.
 */
public final class SyncSuspendContinuation extends ContinuationImpl {
    public int I$0;
    public long J$0;
    public long J$1;
    public MigrationMarker L$0;
    public String L$1;
    public String L$2;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ WeltaTroRepositoryImpl this$0;

    public SyncSuspendContinuation(WeltaTroRepositoryImpl weltaTroRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = weltaTroRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so the null and 0L arguments to the static call are
        // ignored and the saved fields are used.
        this.label |= Integer.MIN_VALUE;
        return WeltaTroRepositoryImpl.addWeltaTro(this.this$0, null, null, 0L, this);
    }
}
