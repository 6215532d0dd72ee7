/*
 * Three small coroutine bodies share this class, and caseIndex picks which one runs. invoke builds
 * a fresh instance for the same case through create, runs its invokeSuspend with the unit value
 * and returns unit. Only case 1 does work beyond its opening call: it clears the instance field of
 * Obnerel's default settings.
 */
package app.find.items;

import app.obnerel.Obnerel;

public final class CleanupSuspendLambda extends lc.i implements tc.c_2 {
    /**
     * Selects the body. 0 and 1 pick their own cases, and any other value falls to the default
     * case, which create always rebuilds with index 2.
     */
    public final int caseIndex;

    public CleanupSuspendLambda(int arity, jc.c_2 continuation, int caseIndex) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final jc.c_2 create(Object value, jc.c_2 continuation) {
        switch (this.caseIndex) {
            case 0:
                return new CleanupSuspendLambda(2, continuation, 0);
            case 1:
                return new CleanupSuspendLambda(2, continuation, 1);
            default:
                return new CleanupSuspendLambda(2, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.caseIndex) {
            case 0:
                CleanupSuspendLambda cleanupSuspendLambda = (CleanupSuspendLambda) create((fc.y_2) value, (jc.c_2) continuation);
                fc.y_2 unit = fc.y_2.a;
                cleanupSuspendLambda.invokeSuspend(unit);
                return unit;
            case 1:
                CleanupSuspendLambda cleanupSuspendLambda2 = (CleanupSuspendLambda) create((Od.A_2) value, (jc.c_2) continuation);
                fc.y_2 unit2 = fc.y_2.a;
                cleanupSuspendLambda2.invokeSuspend(unit2);
                return unit2;
            default:
                CleanupSuspendLambda cleanupSuspendLambda3 = (CleanupSuspendLambda) create((Rd.i) value, (jc.c_2) continuation);
                fc.y_2 unit3 = fc.y_2.a;
                cleanupSuspendLambda3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object input) {
        switch (this.caseIndex) {
            case 0:
                kc.a coroutineSingletons = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(input);
                return fc.y_2.a;
            case 1:
                kc.a coroutineSingletons2 = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(input);
                // After this runs, later readers of getDefaultSettings().instance see null.
                Obnerel.getDefaultSettings().instance = null;
                return fc.y_2.a;
            default:
                kc.a coroutineSingletons3 = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(input);
                return fc.y_2.a;
        }
    }
}
