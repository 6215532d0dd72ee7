package app.find.repository;

import android.os.Bundle;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of makeWeltaTroBundle; three Bundle slots keep partly built
 * bundles alive across suspensions.
 */
public final class BundleSuspendContinuation extends ContinuationImpl {
    public uc.r_2 L$0;
    public Bundle L$1;
    public Bundle L$2;
    public Bundle L$3;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ WeltaTroRepositoryImpl this$0;

    public BundleSuspendContinuation(WeltaTroRepositoryImpl weltaTroRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = weltaTroRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so the null arguments are ignored and the saved bundles
        // are read back.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.makeWeltaTroBundle(null, null, this);
    }
}
