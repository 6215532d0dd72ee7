/*
 * A Function1 whose behaviour is fixed by the constructor used. Kind 0 handles the status of a UWB
 * request for CommandManagerImpl. Status 1 resets the manager's shared requestCount and resumes
 * the continuation with success. Any other status is retried on the main handler after 100 ms
 * until the count reaches 10, when the continuation fails with ErrorCodeException(4). Kind 1 runs
 * inside a SmartTagSupportService scope, sends a characteristic write through Binder and returns
 * whether the service reported success.
 */
package app.command;

import app.smarttag.SmartTagCallbackStub;

import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;

import kotlin.ResultKt;
import app.smarttag.SmartTagControlServiceManager;

import kotlin.Unit;

import app.log.Logger2;
import app.util.DeviceIdMasker;

import kotlinx.coroutines.CancellableContinuation;

import exceptions.ErrorCodeException;

import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.smarttag2.SmartTagSupportService;
import app.smarttag2.SmartTagSupportServiceProxy;

public final class   UwbRequestCallback extends Lambda implements Function1 {
    /**
     * 0 for the CommandManagerImpl retry path, 1 for the Binder write.
     */
    public final int kind;

    /**
     * CommandManagerImpl for kind 0, SmartTagControlServiceManager for kind 1.
     */
    public final Object manager;
    /**
     * A CancellableContinuation for kind 0, a SmartTagCallbackStub for kind 1.
     */
    public final Object callback;
    public final String deviceId;
    public final String serviceUuid;
    public final String value;

    public UwbRequestCallback(CommandManagerImpl commandManager, CancellableContinuation cancellableContinuation, String deviceId, String serviceUuid, String value) {
        super(1);
        this.kind = 0;
        this.manager = commandManager;
        this.callback = cancellableContinuation;
        this.deviceId = deviceId;
        this.serviceUuid = serviceUuid;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object status) {
        switch (this.kind) {
            case 0:
                int ret = ((Number) status).intValue();
                CommandManagerImpl commandManager = (CommandManagerImpl) this.manager;
                Logger2.info("CommandManagerImpl", "requestUwb", "uwb param : status: " + ret);
                if (ret == 1) {
                    // The counter lives on the manager, so resetting it on success lets the next
                    // request start counting from zero.
                    commandManager.requestCount = 0;
                    ((CancellableContinuation) this.callback).resumeWith(Unit.INSTANCE);
                } else {
                    //如果未成功则循环请求
                    if (commandManager.requestCount >= 10) {
                        commandManager.requestCount = 0;
                        ((CancellableContinuation) this.callback).resumeWith(ResultKt.createFailure(new ErrorCodeException(4)));
                    } else {
                        commandManager.requestCount ++;
                        Handler mainHandler = commandManager.mainHandler;
                        // UwbRequestRetry gets the same continuation, manager, last status and
                        // arguments, and runs on the main thread 100 ms later.
                        mainHandler.postDelayed(new UwbRequestRetry((CancellableContinuation) this.callback
                                , commandManager
                                , ret, this.deviceId, this.serviceUuid, this.value), 100);
                    }
                }
                return Unit.INSTANCE;
            default:
                SmartTagSupportService scope = (SmartTagSupportService) status;
                Intrinsics.checkNotNullParameter(scope, "$this$useSafeSmartTagSupportService");
                SmartTagControlServiceManager smartTagControlServiceManager = (SmartTagControlServiceManager) this.manager;
                // Calling getClass throws if the manager is null.
                smartTagControlServiceManager.getClass();
                String deviceId = this.deviceId;
                Logger2.i("SmartTagControlServiceManager", "writeCharacteristic", "deviceId: " + DeviceIdMasker.mask(deviceId, false));
                String serviceUuid = this.serviceUuid;
                boolean success = false;
                String value = this.value;
                SmartTagCallbackStub saCallback = (SmartTagCallbackStub) this.callback;
                SmartTagSupportServiceProxy binder = (SmartTagSupportServiceProxy) scope;
                Parcel obtain = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Parcel writes must follow the remote interface's argument order: token,
                    // device id, a fixed service UUID, the given service UUID, the value, then the
                    // callback.
                    obtain.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                    obtain.writeString(deviceId);
                    obtain.writeString("0000FD5A-0000-1000-8000-00805F9B34FB");
                    obtain.writeString(serviceUuid);
                    obtain.writeString(value);
                    obtain.writeStrongInterface(saCallback);
                    // Transaction code 9 with flags 0 is a blocking two-way call; readException
                    // rethrows any exception the remote side wrote into the reply.
                    binder.remote.transact(9, obtain, reply, 0);
                    reply.readException();
                    // Any nonzero int in the reply means true, and that boxed Boolean is what
                    // invoke returns.
                    if (reply.readInt() != 0) {
                        success = true;
                    }
                    return success;
                } catch (RemoteException e) {
                    // RemoteException is rethrown unchecked because invoke cannot declare it.
                    throw sneakyThrow(e);
                } finally {
                    // Both parcels are recycled on every path, including when the transaction
                    // throws.
                    reply.recycle();
                    obtain.recycle();
                }
        }
    }

    /**
     * Kind 1 constructor; the first string is stored as deviceId and sent as the device argument.
     */
    public UwbRequestCallback(SmartTagControlServiceManager smartTagControlServiceManager, String deviceUuidAndUserId, String serviceUuid, String value, SmartTagCallbackStub saCallback) {
        super(1);
        this.kind = 1;
        this.manager = smartTagControlServiceManager;
        this.deviceId = deviceUuidAndUserId;
        this.serviceUuid = serviceUuid;
        this.value = value;
        this.callback = saCallback;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception escapes unchanged and the
        // declared return value is never produced.
        throw (T) thrown;
    }
}
