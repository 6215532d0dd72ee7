/*
 * Runs as a suspend lambda for a logout push message and exits the app when the message's user id
 * equals the current account id; otherwise it completes with Unit. The message and the handler are
 * fixed at construction, and create copies both into a fresh instance bound to a new continuation.
 * invoke builds that instance from a scope and a continuation and runs invokeSuspend at once with
 * Unit as the resume value.
 */
package app.push;

import kotlinx.coroutines.CoroutineScope;

import com.samsung.android.app.find.core.model.push.SmpMessage;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;



import app.permission.WindowUtils;

public final class LogoutMessageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SmpMessage.SmpLogoutMessage logoutMessage;
    public final SmpMessageHandler service;

    public LogoutMessageContinuation(SmpMessage.SmpLogoutMessage smpLogoutMessage, SmpMessageHandler smpMessageHandler, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the two Function2 arguments, the coroutine scope and the continuation.
        super(2, continuation);
        this.logoutMessage = smpLogoutMessage;
        this.service = smpMessageHandler;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LogoutMessageContinuation(this.logoutMessage, this.service, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        LogoutMessageContinuation implv = (LogoutMessageContinuation) create((CoroutineScope) obj,
                (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        implv.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the account comparison runs only after a
        // successful resume.
        kotlin.ResultKt.throwOnFailure(obj);
        // Intrinsics.areEqual is null-tolerant, so a null user id matches only a null account id.
        if (Intrinsics.areEqual(this.logoutMessage.getUserId(), this.service.getAccountIdUseCase.getAccountId())) {
            WindowUtils.exitApp(this.service.context);
            throw null;
        }
        return Unit.INSTANCE;
    }
}
