/*
 * Function invoked with a smart tag support service proxy that issues one read-characteristic
 * binder call. It logs the masked device id, then writes the interface token, device id, a fixed
 * service UUID, the characteristic UUID and the callback into a parcel and sends it as transaction
 * 12. The boolean in the reply is returned, and any failure, checked binder exceptions included,
 * propagates unchanged through rethrow.
 */
package app.smarttag;

import android.os.Parcel;

import app.log.Logger2;
import app.util.DeviceIdMasker;

import app.smarttag.SmartTagCallbackStub;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.smarttag2.SmartTagSupportService;
import app.smarttag2.SmartTagSupportServiceProxy;
import sdklog.SmartTagSdkLogTag;

public final class ReadCharacteristicAction extends Lambda implements Function1 {
    public final SmartTagControlServiceManager manager;
    public final String deviceId;
    public final String characteristicUuid;
    public final SmartTagCallbackStub callback;

    public ReadCharacteristicAction(
            SmartTagControlServiceManager manager,
            String deviceId,
            String characteristicUuid,
            SmartTagCallbackStub callback
    ) {
        super(1);
        this.manager = manager;
        this.deviceId = deviceId;
        this.characteristicUuid = characteristicUuid;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            // The argument must be a SmartTagSupportServiceProxy, since its remote binder is used
            // below; any other type fails a cast with ClassCastException.
            SmartTagSupportService smartTagSupportServiceManager = (SmartTagSupportService) o;

            Intrinsics.checkNotNullParameter(smartTagSupportServiceManager, "$this$useSafeSmartTagSupportService");
            String logTag = SmartTagSdkLogTag.tag;
            Logger2.i(
                    "SmartTagControlServiceManager",
                    "readCharacteristic",
                    "deviceId: " + DeviceIdMasker.mask(deviceId, false)
            );

            SmartTagSupportServiceProxy proxy = (SmartTagSupportServiceProxy) smartTagSupportServiceManager;

            final Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            final boolean result;

            // Parcel order must match what the service reads: token, device id, service UUID,
            // characteristic UUID, then the callback binder.
            try {
                data.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                data.writeString(deviceId);
                data.writeString("0000FD5A-0000-1000-8000-00805F9B34FB");
                data.writeString(characteristicUuid);
                data.writeStrongInterface(callback);
                proxy.remote.transact(12, data, reply, 0);
                // readException rethrows any exception the service reported before the result int
                // is read; a nonzero int means true.
                reply.readException();
                result = reply.readInt() != 0;

            } finally {
                // The finally block returns both pooled parcels even when transact or
                // readException throws.
                reply.recycle();
                data.recycle();
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked binder exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
