/*
 * Coroutine body run with a connection-state Boolean for ItemRingDialogViewModel. When connected,
 * it points the view model's blink or ring operations at the device id and registers an event
 * listener with the command manager, then starts the view model's one-time background setup. LED
 * devices use blink operations with one of two service UUIDs, while every other type uses alarm
 * operations. create copies the captured view model, type and id into a fresh instance holding the
 * Boolean, and invoke runs that instance's body once; when disconnected the body only logs.
 */
package app.find.items;

import account.BackgroundActionCoroutine;
import app.command.CommandManagerImpl;
import app.find.compat.MultiTypeDelegate;
import app.location.MultiTypeHandler;
import logging.Logger2;
import app.find.repository.LocationLogger;
import app.find.coroutine.NearbyEventHandler;
import app.attrs.SdkUtils;

public final class RingItemInfoUpdate extends coroutinelambdas.SuspendLambda implements functions.Function2 {
    /**
     * Set by create from the collected value; the constructor leaves it false.
     */
    public boolean isConnected;
    public final ItemRingDialogViewModel viewModel;
    public final ItemOwnerInfo deviceType;
    public final String deviceId;

    public RingItemInfoUpdate(ItemRingDialogViewModel viewModel, ItemOwnerInfo deviceType, String deviceId, coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.deviceType = deviceType;
        this.deviceId = deviceId;
    }

    @Override
    public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation) {
        RingItemInfoUpdate update = new RingItemInfoUpdate(this.viewModel, this.deviceType, this.deviceId, continuation);
        // Unboxing here throws if the collected value is null.
        update.isConnected = (Boolean) obj;
        return update;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean value = (Boolean) obj;
        value.booleanValue();
        // Each call builds a new instance carrying this value, then runs its body directly with
        // Unit as the resume value.
        RingItemInfoUpdate update = (RingItemInfoUpdate) create(value, (coroutines.Continuation) obj2);
        basics.Unit unit = basics.Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ItemOwnerInfo itemOwnerInfo;
        suspension.CoroutineSingletons coroutineSingletons = suspension.CoroutineSingletons.COROUTINE_SUSPENDED;
        SdkUtils.throwIfFailed(obj);
        boolean isConnected = this.isConnected;
        Logger2 logger = Logger2.INSTANCE;
        LocationLogger.logBoolean("coreConnectionState : ", "ItemRingDialogViewModel", "updateItemInfo", isConnected);
        if (isConnected) {
            itemOwnerInfo = this.deviceType;
            ItemOwnerInfo itemOwnerInfo2 = ItemOwnerInfo.LED;
            String str = this.deviceId;
            ItemRingDialogViewModel itemRingDialogViewModel = this.viewModel;
            // Only ItemOwnerInfo.LED takes the blink path; any other value falls through to the
            // alarm path.
            if (itemOwnerInfo == itemOwnerInfo2) {
                blink.BlinkOperationsImpl blinkOperations = (blink.BlinkOperationsImpl) itemRingDialogViewModel.blinkOps.getValue();
                MultiTypeHandler blinkListener = itemRingDialogViewModel.reconnector;
                blinkOperations.getClass();
                jvminternal.Intrinsics.checkNotNullParameter(blinkListener, "listener");
                boolean isUserBuild = corelog.CoreLogger.isUserBuild;
                corelog.CoreLogger.logDebug("BlinkOperationsImpl", "initialize", "deviceId:".concat(uiutils.SnackbarUtilsKt.maskDeviceId(str)));
                blinkOperations.deviceId = str;
                // The UUID is chosen per device id by usesAlternateBlinkUuid and passed to the
                // blink registration, while the alarm path passes null in that slot.
                String uuid = uiutils.SnackbarUtilsKt.usesAlternateBlinkUuid(str) ? "DEE30024-182D-5496-B1AD-14F216324184" : "DEE3001E-182D-5496-B1AD-14F216324184";
                CommandManagerImpl blinkCommandManager = blinkOperations.commandManager;
                // The handler wraps the reconnector with kind 4 here and the coroutineHelper with
                // kind 5 below, so each operation's events reach its own listener.
                NearbyEventHandler blinkEventHandler = new NearbyEventHandler(blinkListener, 4);
                blinkCommandManager.registerEventChangedListener(str, operations.OperationType.Blink, uuid, null, blinkEventHandler);
            } else {
                ring.RingOperationsImpl ringOperations = (ring.RingOperationsImpl) itemRingDialogViewModel.ringOps.getValue();
                MultiTypeDelegate ringListener = itemRingDialogViewModel.coroutineHelper;
                ringOperations.getClass();
                jvminternal.Intrinsics.checkNotNullParameter(ringListener, "listener");
                boolean isUserBuild2 = corelog.CoreLogger.isUserBuild;
                corelog.CoreLogger.logDebug("RingOperationsImpl", "initialize", "deviceId:".concat(uiutils.SnackbarUtilsKt.maskDeviceId(str)));
                ringOperations.deviceId = str;
                CommandManagerImpl ringCommandManager = ringOperations.commandManager;
                NearbyEventHandler ringEventHandler = new NearbyEventHandler(ringListener, 5);
                ringCommandManager.registerEventChangedListener(str, operations.OperationType.Alarm, null, null, ringEventHandler);
            }
            // initialized makes the background coroutine start only once per view model; later
            // connected values still register the listeners again.
            if (!this.viewModel.initialized) {
                concurrency.CoroutineLauncher.launch(androidx.lifecycle.a0_2.i(this.viewModel), null, null, new BackgroundActionCoroutine(this.viewModel, null, 1), 3);
                ItemRingDialogViewModel itemRingDialogViewModel2 = this.viewModel;
                itemRingDialogViewModel2.initialized = true;
                return basics.Unit.INSTANCE;
            }
        }
        return basics.Unit.INSTANCE;
    }
}
