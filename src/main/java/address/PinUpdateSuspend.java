/*
 * One suspend-lambda class serves three jobs chosen by kind: 0 returns UserSettings rebuilt with
 * the string as pin cache, 1 logs an item history event with the string masked as a device id, and
 * any other kind returns UserSettings rebuilt with the string as pin code. Callers go through
 * invoke, which builds a fresh copy holding the receiver and runs its body at once. The receiver
 * lives in mReceiver between create and invokeSuspend.
 */
package address;

import com.google.protobuf.GeneratedMessageLite;
import com.samsung.android.app.find.core.model.items.ItemHistoryEvent;
import coroutines.Continuation;
import functions.Function2;
import internal.Intrinsics;
import intrinsics.CoroutineSingletons;
import app.log.Logger2;
import app.data.prefs.UserSettings;
import prefs.UserSettingsBuilder;
import privacy.DeviceIdMasker;
import stdlib.Unit;
import suspending.SuspendLambda;
import app.attrs.SdkUtils;

public final class PinUpdateSuspend extends SuspendLambda implements Function2 {
    public Object mReceiver;
    /**
     * Selects the body; any value other than 0 or 1 behaves as 2.
     */
    public final int kind;
    /**
     * Holds the pin value for kind 0 and the default kind, and the device id for kind 1.
     */
    public final String pinCode;

    public PinUpdateSuspend(String str, int i, Continuation continuation) {
        super(2, continuation);
        this.kind = i;
        this.pinCode = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0: {
                PinUpdateSuspend pinUpdateSuspend = new PinUpdateSuspend(pinCode, 0, continuation);
                pinUpdateSuspend.mReceiver = obj;
                return pinUpdateSuspend;
            }
            case 1: {
                PinUpdateSuspend pinUpdateSuspend2 = new PinUpdateSuspend(pinCode, 1, continuation);
                pinUpdateSuspend2.mReceiver = obj;
                return pinUpdateSuspend2;
            }
            default: {
                PinUpdateSuspend pinUpdateSuspend3 = new PinUpdateSuspend(pinCode, 2, continuation);
                pinUpdateSuspend3.mReceiver = obj;
                return pinUpdateSuspend3;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                PinUpdateSuspend cacheUpdate = (PinUpdateSuspend) create((UserSettings) obj, (Continuation) obj2);
                return cacheUpdate.invokeSuspend(Unit.INSTANCE);
            case 1:
                PinUpdateSuspend eventLog = (PinUpdateSuspend) create((ItemHistoryEvent) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                // The body's return value is dropped here, so kind 1 always hands Unit back to the
                // caller.
                eventLog.invokeSuspend(unit2);
                return unit2;
            default:
                PinUpdateSuspend codeUpdate = (PinUpdateSuspend) create((UserSettings) obj, (Continuation) obj2);
                return codeUpdate.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed($result);
                // The built message is returned instead of Unit, so the caller receives the
                // settings with the new pin cache.
                GeneratedMessageLite build = ((UserSettingsBuilder) ((UserSettings) mReceiver).toBuilder()).setPinCache(pinCode).build();
                Intrinsics.e(build, "build(...)");
                return build;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed($result);
                ItemHistoryEvent itemHistoryEvent = (ItemHistoryEvent) mReceiver;
                Logger2 logger = Logger2.INSTANCE;
                // Passes the string through DeviceIdMasker with false before logging, so the line
                // carries the masked id plus the event's text form.
                Logger2.logInfo("ItemHistoryRepositoryImpl", "getSyncStatusFlow", "deviceId:" + DeviceIdMasker.mask(pinCode, false) + ", event(" + itemHistoryEvent + ")");
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed($result);
                // Same path as kind 0, but the string goes into the pin code field instead of the
                // pin cache.
                GeneratedMessageLite build3 = ((UserSettingsBuilder) ((UserSettings) mReceiver).toBuilder()).setPinCode(pinCode).build();
                Intrinsics.e(build3, "build(...)");
                return build3;
        }
    }
}
