package app.find.repository;

import app.sharing2.AppComponents;
import app.data.prefs.ConsentState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of setWeltaTroState2; it keeps an AppComponents, a string and two
 * ConsentState values across suspensions.
 */
public final class MultiResultContinuation extends ContinuationImpl {
    public AppComponents L$0;
    public String L$1;
    public ConsentState L$2;
    public ConsentState L$3;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ WeltaTroRepositoryImpl this$0;

    public MultiResultContinuation(WeltaTroRepositoryImpl weltaTroRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = weltaTroRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so the four null arguments are ignored and the saved
        // fields are used.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setWeltaTroState2(null, null, null, null, this);
    }
}
