/*
 * Writes a true flag into a preferences object: $id 0 sets the controller's nearbyPermissionPrefs
 * key and any other value sets nearbyCameraPrefs. invoke takes the MutablePreferences and a
 * Continuation, builds a fresh instance through create that holds the preferences in L$0, and runs
 * invokeSuspend at once. The body never suspends, so the write is done before invoke returns Unit.
 */
package app.permission;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class PermissionStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the MutablePreferences passed to invoke; create fills it and invokeSuspend reads it
     * back.
     */
    public Object L$0;
    public final int $id;
    public final PermissionController controller;

    public PermissionStatusCoroutine(PermissionController permissionController, Continuation continuation, int i) {
        // Arity 2 matches the two arguments invoke receives: the preferences and the continuation.
        super(2, continuation);
        this.$id = i;
        this.controller = permissionController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy keeps the same controller and $id, so it writes the same key as the instance
        // it came from.
        switch (this.$id) {
            case 0:
                PermissionStatusCoroutine permissionStatusCoroutine = new PermissionStatusCoroutine(this.controller, continuation, 0);
                permissionStatusCoroutine.L$0 = obj;
                return permissionStatusCoroutine;
            default:
                PermissionStatusCoroutine permissionStatusCoroutine2 = new PermissionStatusCoroutine(this.controller, continuation, 1);
                permissionStatusCoroutine2.L$0 = obj;
                return permissionStatusCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$id;
        MutablePreferences optionalValue = (MutablePreferences) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                PermissionStatusCoroutine permissionStatusCoroutine = (PermissionStatusCoroutine) create(optionalValue, continuation);
                Unit unit = Unit.INSTANCE;
                // The value from invokeSuspend is not checked and Unit is returned directly, which
                // holds only because the body never returns COROUTINE_SUSPENDED.
                permissionStatusCoroutine.invokeSuspend(unit);
                return unit;
            default:
                PermissionStatusCoroutine permissionStatusCoroutine2 = (PermissionStatusCoroutine) create(optionalValue, continuation);
                Unit unit2 = Unit.INSTANCE;
                permissionStatusCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.$id;
        Unit unit = Unit.INSTANCE;
        PermissionController permissionController = this.controller;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when the value passed in is a failed Result, so the key
                // is set only on a normal start.
                ResultKt.throwOnFailure(obj);
                ((MutablePreferences) this.L$0).set(permissionController.nearbyPermissionPrefs, Boolean.TRUE);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((MutablePreferences) this.L$0).set(permissionController.nearbyCameraPrefs, Boolean.TRUE);
                return unit;
        }
    }
}
