/*
 * Completion callback for the refresh flow that logs the cause it receives. invoke builds a fresh
 * instance for each call, stores its second argument as cause and runs invokeSuspend at once with
 * Unit. The log line is therefore written before invoke returns Unit.
 */
package com.samsung.android.sdk.find.internal.resource.geolocation;

import app.attrs.SdkUtils;

import fc.Unit;

import jc.Continuation;

import kc.CoroutineSingletons;

import lc.SuspendLambda;

import logger.Logger2;

import tc.Function3;

public final class RefreshCompletionHandler extends SuspendLambda implements Function3 {
    public Throwable cause;

    public RefreshCompletionHandler(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SdkUtils.throwIfFailed(obj);
        Throwable th = this.cause;
        boolean z = Logger2.enabled;
        // A normal completion has a null cause and logs as "cause (null)".
        Logger2.info("GeolocationResourceProviderImpl", "refresh", "flow onCompletion: cause (" + th + ')');
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is ignored; only the cause and the continuation are used.
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        RefreshCompletionHandler refreshCompletionHandler = new RefreshCompletionHandler(3, continuation);
        refreshCompletionHandler.cause = th;
        Unit unit = Unit.INSTANCE;
        refreshCompletionHandler.invokeSuspend(unit);
        return unit;
    }
}
