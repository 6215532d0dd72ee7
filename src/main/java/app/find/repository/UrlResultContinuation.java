/*
 * Keeps the paused state of WeltaTroRepositoryImpl.setPeopleShareConsentState: a string, a
 * ConsentState and a second string. A resume stores the incoming result, flags label with its sign
 * bit, and re-enters setPeopleShareConsentState with this object.
 */
package app.find.repository;

import app.data.prefs.ConsentState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UrlResultContinuation extends ContinuationImpl {
    public String L$0;
    public ConsentState L$1;
    public String L$2;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ WeltaTroRepositoryImpl this$0;

    public UrlResultContinuation(WeltaTroRepositoryImpl weltaTroRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = weltaTroRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setPeopleShareConsentState(null, null, null, this);
    }
}
