/*
 * A suspending two-argument function that copies a protobuf message with one boolean changed. Mode
 * 0 takes a LeftBehindAlert and sets its notified flag, and any other mode takes UserSettings and
 * sets its key-pair flag, in both cases to the flag given at construction. It returns the rebuilt
 * message directly rather than the suspended marker.
 */
package app.find.repository;

import app.data.prefs.AppStateBuilder;
import app.data.prefs.LeftBehindAlert;
import app.data.prefs.UserSettings;
import com.google.protobuf.x_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ProtoBuildFunction extends SuspendLambda implements Function2 {
    public final boolean flag;
    public final int mode;
    public Object value;

    public ProtoBuildFunction(boolean z, Continuation continuation, int i) {
        // An arity of 2 matches Function2, which takes one message and one continuation.
        super(2, continuation);
        mode = i;
        flag = z;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (mode) {
            case 0:
                ProtoBuildFunction function = new ProtoBuildFunction(flag, continuation, 0);
                function.value = value;
                return function;
            default:
                ProtoBuildFunction function1 = new ProtoBuildFunction(flag, continuation, 1);
                function1.value = value;
                return function1;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                return ((ProtoBuildFunction) create((LeftBehindAlert) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ProtoBuildFunction) create((UserSettings) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override 
    public final Object invokeSuspend(Object object) {
        int i = mode;
        boolean flag = this.flag;
        switch (i) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                s3.b_2.a0(object);
                LeftBehindAlert alert = (LeftBehindAlert) value;
                // toBuilder seeds the builder with every field of the alert, so only isNotified
                // differs in the result. For example, a flag of true turns an alert whose
                // isNotified is false into a copy where it is true.
                LeftBehindAlert.Builder alertBuilder = (LeftBehindAlert.Builder) alert.toBuilder();
                x_2 built = alertBuilder.setIsNotified(flag).build();
                // This throws NullPointerException naming "build(...)" if build returned null.
                Intrinsics.checkNotNullExpressionValue(built, "build(...)");
                return built;
            default:
                CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
                s3.b_2.a0(object);
                UserSettings settings = (UserSettings) value;
                // The same copy-and-set approach applies: every settings field is carried over,
                // and only hasKeyPair takes the value of flag.
                AppStateBuilder stateBuilder = (AppStateBuilder) settings.toBuilder();
                x_2 resultBuilder = stateBuilder.setHasKeyPair(flag).build();
                Intrinsics.checkNotNullExpressionValue(resultBuilder, "build(...)");
                return resultBuilder;
        }
    }
}
