/*
 * Sends one consent request through the JaldaZaManager content provider and turns the reply into a
 * wrapped result. create copies the four captured values into a fresh instance and keeps the
 * scope, and invoke chains create and invokeSuspend. invokeSuspend logs with the key masked, posts
 * the request and maps the reply code to Unit or to a specific error. If anything is thrown, it is
 * logged and returned as a wrapped failure holding that exception.
 */
package app.jaldaza;

import android.os.Bundle;

import app.sharing2.AppComponents;
import app.sharing2.CareProviderFailureError;
import app.sharing2.DuplicateRequestError;
import app.sharing2.InvalidResultError;
import app.sharing2.NetworkConnectionError;
import app.sharing2.ServiceNotRunningError;
import app.sharing2.UnknownRequestError;
import continuations.SuspendLambda;
import core.Failure;
import core.Pair2;
import core.ResultWrapper;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import app.log.Logger2;
import privacy.DeviceIdMasker;
import scopes.CoroutineScope;
import app.attrs.SdkUtils;

public final class WeltaTroContinuation extends SuspendLambda
        implements Function2 {
    public final AppComponents consentType;
    /**
     * May be null; it is then logged as null and passed to buildWeltaTroBundle as null.
     */
    public final String key;
    public final JaldaZaManager client;
    /**
     * Extra values that buildWeltaTroBundle puts into the request.
     */
    public final Bundle extras;

    /**
     * Set by create from its receiver.
     */
    public Object scope;

    public WeltaTroContinuation(AppComponents consentType, String key,
                                     JaldaZaManager client, Bundle extras,
                                     Continuation continuation) {
        super(2, continuation);
        this.consentType = consentType;
        this.key = key;
        this.client = client;
        this.extras = extras;
    }

    @Override
    public Continuation create(Object scope, Continuation continuation) {
        WeltaTroContinuation cont = new WeltaTroContinuation(
                consentType, key, client, extras, continuation);
        cont.scope = scope;
        return cont;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((WeltaTroContinuation) create((CoroutineScope) p1,
                (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result; the body never suspends after this point.
        SdkUtils.throwIfFailed(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        AppComponents serviceComponent = this.consentType;
        JaldaZaManager manager = this.client;
        Bundle personName = this.extras;
        Object wrapper;
        try {
            Logger2 logger = Logger2.INSTANCE;
            String appId = serviceComponent.appId;
            try {
                // Only the masked form of the key reaches the log.
                String maskedKey = this.key != null
                        ? DeviceIdMasker.mask(this.key, false) : null;
                Logger2.logInfo("JaldaZaManager", "requestWeltaTro",
                        "consentType : " + serviceComponent + " / " + appId + ", key : " + maskedKey);
                // Uses the same provider URI, PostRequest method and final argument 4 as the kind
                // 0 body in ConsentRequestContinuation.
                Bundle resultBundle = JaldaZaManager.callProvider(manager,
                        "content://com.samsung.android.app.jaldaza.provider/requests",
                        "PostRequest",
                        JaldaZaManager.buildWeltaTroBundle(manager, serviceComponent, personName, this.key),
                        4);
                Object outcome;
                // A null reply maps to InvalidResultError.
                if (resultBundle != null) {
                    Pair2 parseResult = JaldaZaManager.parseResult(resultBundle);
                    int resultCode = ((Number) parseResult.first).intValue();
                    String message = (String) parseResult.second;
                    String maskedKey2 = this.key != null
                            ? DeviceIdMasker.mask(this.key, false) : null;
                    Logger2.logInfo("JaldaZaManager", "requestWeltaTro",
                            serviceComponent + " / " + serviceComponent.appId + ", key: " + maskedKey2
                            + " result code : " + resultCode + ", message : " + message);
                    // Codes 0, 1, 2, 3 and 8 have their own outcome; a code of 4, for example,
                    // falls through to UnknownRequestError.
                    if (resultCode == 0) {
                        outcome = Unit.INSTANCE;
                    } else if (resultCode == 1) {
                        outcome = SdkUtils.toFailure(
                                CareProviderFailureError.INSTANCE);
                    } else if (resultCode == 2) {
                        outcome = SdkUtils.toFailure(
                                ServiceNotRunningError.INSTANCE);
                    } else if (resultCode == 3) {
                        outcome = SdkUtils.toFailure(
                                DuplicateRequestError.INSTANCE);
                    } else if (resultCode == 8) {
                        outcome = SdkUtils.toFailure(
                                NetworkConnectionError.INSTANCE);
                    } else {
                        outcome = SdkUtils.toFailure(
                                UnknownRequestError.INSTANCE);
                    }
                } else {
                    outcome = SdkUtils.toFailure(
                            InvalidResultError.INSTANCE);
                }
                wrapper = new ResultWrapper(outcome);
            } catch (Throwable e) {
                // Both catch blocks turn a throw into a Failure value, so an error ends up as the
                // return value instead of leaving the method.
                wrapper = SdkUtils.toFailure(e);
            }
        } catch (Throwable e) {
            wrapper = SdkUtils.toFailure(e);
        }
        // When exceptionOrNull finds an error in the wrapper, it is logged and re-wrapped with
        // toFailure as a new ResultWrapper.
        Throwable failure = ResultWrapper.exceptionOrNull(wrapper);
        if (failure != null) {
            Logger2 logger = Logger2.INSTANCE;
            Logger2.logInfo("JaldaZaManager", "requestWeltaTro",
                    "onFailure : " + failure.getMessage());
            Failure failureValue = SdkUtils.toFailure(failure);
            wrapper = new ResultWrapper(failureValue);
        }
        return wrapper;
    }
}
