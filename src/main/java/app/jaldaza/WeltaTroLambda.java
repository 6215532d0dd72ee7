/*
 * Runs one of two synchronous calls to a consent content provider, chosen by kind: kind 0 sends
 * CancelRequest and yields Unit on success, and any other kind sends GetRequestStatus and yields a
 * ConsentStatus. Both paths build the request bundle from consentType and key through
 * JaldaZaManager, parse the reply into a code and a message, log with the key masked, and turn
 * each failure code, a null reply or a thrown error into a failure value. create copies the
 * captured fields into a fresh instance, and invoke runs that copy once.
 */
package app.jaldaza;

import Od.A_2;

import android.os.Bundle;

import app.sharing2.AppComponents;
import app.sharing2.CareProviderFailureError;
import app.sharing2.ConsentStatus;
import app.sharing2.EmptyBundleError;
import app.sharing2.InvalidResultError;
import app.sharing2.NetworkConnectionError;
import app.sharing2.NoSuchRequestError;
import app.sharing2.RequestAlreadyProcessedError;
import app.sharing2.UnknownRequestError;

import fc.j;
import fc.k_2;
import fc.l_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.log.Logger2;

import privacy.DeviceIdMasker;

import app.attrs.SdkUtils;

public final class WeltaTroLambda extends SuspendLambda implements Function2 {
    /**
     * Holds the first argument given to create, which invokeSuspend later casts to A_2; it is not
     * the outcome of the operation.
     */
    public Object result;
    /**
     * 0 selects the cancel path and every other value selects the status path; create turns any
     * nonzero value into 1, which leads to the same path.
     */
    public final int kind;
    public final AppComponents consentType;
    /**
     * May be null; it is then logged as null rather than masked, and it is still passed to
     * buildConsentBundle unchanged.
     */
    public final String key;
    public final JaldaZaManager client;

    public WeltaTroLambda(AppComponents appComponents, String str, JaldaZaManager jaldaZaManager, Continuation continuation, int i8) {
        super(2, continuation);
        this.kind = i8;
        this.consentType = appComponents;
        this.key = str;
        this.client = jaldaZaManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch(this.kind) {
        case 0: {
            WeltaTroLambda cancelRemoteLambda = new WeltaTroLambda(this.consentType, this.key, this.client, continuation, 0);
            cancelRemoteLambda.result = obj;
            return cancelRemoteLambda;
        }
        default: {
            WeltaTroLambda cancelRemoteLambda = new WeltaTroLambda(this.consentType, this.key, this.client, continuation, 1);
            cancelRemoteLambda.result = obj;
            return cancelRemoteLambda;
        }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches do the same thing: they create a fresh copy from the scope and
        // continuation, then run it once with Unit as the resume value.
        int i8 = this.kind;
        A_2 coroutineScope = (A_2) obj;
        Continuation continuation = (Continuation) obj2;
        switch(i8) {
        case 0:
            return ((WeltaTroLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        default:
            return ((WeltaTroLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i8 = this.kind;
        JaldaZaManager pcare = this.client;
        String str = this.key;
        AppComponents consentType = this.consentType;
        switch(i8) {
        case 0: {
            Object obj3 = CoroutineSingletons.COROUTINE_SUSPENDED;
            SdkUtils.throwIfFailed(obj);
            A_2 coroutineScope = (A_2) this.result;
            Object obj2;
            try {
                Logger2 logger2 = Logger2.INSTANCE;
                String consentTypeStr = consentType.name;
                String myKey = null;
                // Only a non-null key is masked; a null key appears in the log as null.
                if (str != null) {
                    myKey = DeviceIdMasker.mask(str, false);
                }
                Logger2.logInfo("JaldaZaManager", "cancelWeltaTro", "consentType : " + consentType + " / " + consentTypeStr + ", key : " + myKey);

                // The request bundle from buildConsentBundle goes to the CancelRequest method on
                // the requests URI, with 4 passed through as given; a null reply is handled in the
                // else branch.
                Bundle bundle = JaldaZaManager.callProvider(pcare, "content://com.samsung.android.app.jaldaza.provider/requests", "CancelRequest", JaldaZaManager.buildConsentBundle(pcare, consentType, str), 4);
                Object obj5;
                if (bundle != null) {
                    // parseResult splits the reply into field a, read as an int result code, and
                    // field b, the message that is used only for logging.
                    j userParentalConsent = JaldaZaManager.parseResult(bundle);
                    int result = ((Number) userParentalConsent.a).intValue();
                    Object obj4 = userParentalConsent.b;
                    String str6 = (String) obj4;
                    String consentTypeName = consentType.name;
                    String maskedKey = null;
                    if (str != null) {
                        maskedKey = DeviceIdMasker.mask(str, false);
                    }
                    Logger2.logInfo("JaldaZaManager", "cancelWeltaTro", consentType + " / " + consentTypeName + ", key: " + maskedKey + " result code : " + result + ", message : " + obj4);
                    // Code 0 is the only success. For example, code 2 becomes
                    // RequestAlreadyProcessedError and code 8 becomes NetworkConnectionError,
                    // while 5, 6, 7 and any unlisted code fall to UnknownRequestError.
                    if(result == 0) {
                        obj5 = Unit.INSTANCE;
                    }
                    else {
                        switch(result) {
                        case 1:
                            obj5 = SdkUtils.toFailure(CareProviderFailureError.INSTANCE);
                            break;
                        case 2:
                            obj5 = SdkUtils.toFailure(RequestAlreadyProcessedError.INSTANCE);
                            break;
                        case 3:
                            obj5 = SdkUtils.toFailure(NoSuchRequestError.INSTANCE);
                            break;
                        case 4:
                            obj5 = SdkUtils.toFailure(EmptyBundleError.INSTANCE);
                            break;
                        case 8:
                            obj5 = SdkUtils.toFailure(NetworkConnectionError.INSTANCE);
                            break;
                        default:
                            obj5 = SdkUtils.toFailure(UnknownRequestError.INSTANCE);
                        }
                    }
                }
                else {
                    obj5 = SdkUtils.toFailure(InvalidResultError.INSTANCE);
                }
                obj2 = new l_2<>(obj5);
            }
            catch(Throwable error) {
                obj2 = SdkUtils.toFailure(error);
            }
            // l_2.a is applied to whichever value was produced; when it yields a throwable, the
            // message is logged and the result is replaced by a new l_2 around SdkUtils.toFailure
            // of that throwable.
            Throwable throwable = l_2.a(obj2);
            if(throwable != null) {
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logInfo("JaldaZaManager", "cancelWeltaTro", "onFailure : " + throwable.getMessage());
                k_2 fail = SdkUtils.toFailure(throwable);
                obj2 = new l_2<>(fail);
            }
            return obj2;
        }
        default: {
            Object obj3 = CoroutineSingletons.COROUTINE_SUSPENDED;
            SdkUtils.throwIfFailed(obj);
            A_2 coroutineScope = (A_2) this.result;
            Object obj2;
            try {
                Logger2 logger2 = Logger2.INSTANCE;
                String consentTypeStr = consentType.name;
                String myKey = null;
                if (str != null) {
                    myKey = DeviceIdMasker.mask(str, false);
                }
                Logger2.logInfo("JaldaZaManager", "checkWeltaTroState", "consentType : " + consentType + " / " + consentTypeStr + ", key: " + myKey);

                // The same request bundle as on the cancel path, sent to the GetRequestStatus
                // method instead.
                Bundle bundle = JaldaZaManager.callProvider(pcare, "content://com.samsung.android.app.jaldaza.provider/requests", "GetRequestStatus", JaldaZaManager.buildConsentBundle(pcare, consentType, str), 4);
                Object obj5;
                if (bundle != null) {
                    j userParentalConsent = JaldaZaManager.parseResult(bundle);
                    int result = ((Number) userParentalConsent.a).intValue();
                    Object obj4 = userParentalConsent.b;
                    String str6 = (String) obj4;
                    String consentTypeName = consentType.name;
                    String maskedKey = null;
                    if (str != null) {
                        maskedKey = DeviceIdMasker.mask(str, false);
                    }
                    Logger2.logInfo("JaldaZaManager", "checkWeltaTroState", consentType + " / " + consentTypeName + ", key: " + maskedKey + " result code : " + result + ", message : " + obj4);

                    // This table differs from the cancel table: codes 0 to 4 are statuses here, so
                    // 2 means DENIED rather than RequestAlreadyProcessedError and 4 means EXPIRED
                    // rather than EmptyBundleError. Codes 5 to 8 are failures, and anything else
                    // becomes UnknownRequestError.
                    switch (result) {
                        case 0:
                            obj5 = ConsentStatus.REQUESTED;
                            break;
                        case 1:
                            obj5 = ConsentStatus.ALLOWED;
                            break;
                        case 2:
                            obj5 = ConsentStatus.DENIED;
                            break;
                        case 3:
                            obj5 = ConsentStatus.DELETED;
                            break;
                        case 4:
                            obj5 = ConsentStatus.EXPIRED;
                            break;
                        case 5:
                            obj5 = SdkUtils.toFailure(EmptyBundleError.INSTANCE);
                            break;
                        case 6:
                            obj5 = SdkUtils.toFailure(NoSuchRequestError.INSTANCE);
                            break;
                        case 7:
                            obj5 = SdkUtils.toFailure(CareProviderFailureError.INSTANCE);
                            break;
                        case 8:
                            obj5 = SdkUtils.toFailure(NetworkConnectionError.INSTANCE);
                            break;
                        default:
                            obj5 = SdkUtils.toFailure(UnknownRequestError.INSTANCE);
                            break;
                    }
                }
                else {
                    // A null reply maps to InvalidResultError on both paths and never to a status.
                    obj5 = SdkUtils.toFailure(InvalidResultError.INSTANCE);
                }
                obj2 = new l_2<>(obj5);
            }
            catch(Throwable error) {
                obj2 = SdkUtils.toFailure(error);
            }
            Throwable throwable = l_2.a(obj2);
            if(throwable != null) {
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logInfo("JaldaZaManager", "checkWeltaTroState", "onFailure : " + throwable.getMessage());
                k_2 fail = SdkUtils.toFailure(throwable);
                obj2 = new l_2<>(fail);
            }
            return obj2;
        }
        }
    }
}
