/*
 * Suspend lambda of three arguments that reduces a boolean flag and a store result type to one
 * boolean. invoke makes a fresh instance for each call, stores the two values and runs the body at
 * once. The body never returns the suspension marker, so the lambda never suspends.
 */
package app.obtazo.ui;

import app.attrs.SdkUtils;

import com.samsung.android.app.find.core.model.type.GalaxyStoreResultType;

import fc.Unit;
import kc.CoroutineSingletons;
import lc.SuspendLambda;
import tc.Function3;

public final class GalaxyStoreUpdateCheck extends SuspendLambda implements Function3 {
    public boolean flag;
    public GalaxyStoreResultType resultType;

    public GalaxyStoreUpdateCheck(int i, jc.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SdkUtils.throwIfFailed(obj);
        boolean z2 = this.flag;
        GalaxyStoreResultType galaxyStoreResultType = this.resultType;
        // The result is true when the flag is set or the type is anything but NOT_UPDATE. For
        // example, false with NOT_UPDATE gives FALSE, and false with any other type gives TRUE.
        return (z2 || galaxyStoreResultType != GalaxyStoreResultType.NOT_UPDATE) ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override // tc.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        GalaxyStoreUpdateCheck galaxyStoreUpdateCheck = new GalaxyStoreUpdateCheck(3, (jc.Continuation) obj3);
        galaxyStoreUpdateCheck.flag = ((Boolean) obj).booleanValue();
        galaxyStoreUpdateCheck.resultType = (GalaxyStoreResultType) obj2;
        return galaxyStoreUpdateCheck.invokeSuspend(Unit.INSTANCE);
    }
}
