/*
 * Continuation frame for the view model's fetchDevices. On resume it calls fetchDevices again with
 * itself. A direct result is wrapped in a Result, while the suspension marker is passed back
 * unchanged.
 */
package app.obtazo.ui;

import fc.Result;
import kc.CoroutineSingletons;
import lc.ContinuationImpl;

public final class SheetOwnerContinuationH extends ContinuationImpl {
    public Object result;
    public int label;
    public final MainViewModel owner;

    public SheetOwnerContinuationH(MainViewModel mainViewModel, lc.ContinuationImpl continuation) {
        super(continuation);
        this.owner = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.owner.fetchDevices(null, this);
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result<>(obj2);
    }
}
