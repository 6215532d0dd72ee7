/*
 * Function invoked with a smart tag support service proxy that makes one descriptor-write binder
 * call. After logging the masked device id, it writes the token, device id, a fixed service UUID,
 * the descriptor UUID, the enabled flag as an int and the callback, sends transaction 13 and
 * returns the boolean in the reply. Failures from the cast, the binder or the service propagate
 * unchanged through rethrow.
 */
package app.smarttag;

import android.os.Parcel;

import app.log.Logger2;
import app.util.DeviceIdMasker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.smarttag2.SmartTagSupportService;
import app.smarttag2.SmartTagSupportServiceProxy;
import app.smarttag2.GattDescriptorWriteCallback;
import sdklog.SmartTagSdkLogTag;

public final class WriteDescriptorAction extends Lambda implements Function1 {
    public final SmartTagControlServiceManager manager;
    public final String deviceId;
    public final String descriptorUuid;
    public final boolean enabled;
    public final GattDescriptorWriteCallback callback;

    public WriteDescriptorAction(
            SmartTagControlServiceManager manager,
            String deviceId,
            String descriptorUuid,
            boolean enabled,
            GattDescriptorWriteCallback callback
    ) {
        super(1);
        this.manager = manager;
        this.deviceId = deviceId;
        this.descriptorUuid = descriptorUuid;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            // A non-proxy argument fails the cast a few lines below with ClassCastException, which
            // rethrow passes on.
            SmartTagSupportService smartTagSupportServiceManager = (SmartTagSupportService) o;
            Intrinsics.checkNotNullParameter(smartTagSupportServiceManager, "$this$useSafeSmartTagSupportService");
            String logTag = SmartTagSdkLogTag.tag;
            Logger2.i(
                    "SmartTagControlServiceManager",
                    "writeDescriptor",
                    "deviceId: " + DeviceIdMasker.mask(deviceId, false)
            );

            SmartTagSupportServiceProxy proxy = (SmartTagSupportServiceProxy) smartTagSupportServiceManager;

            final Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            final boolean result;

            // The write order here is the layout the service reads, so inserting or reordering
            // fields changes what it receives.
            try {
                data.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                data.writeString(deviceId);
                data.writeString("0000FD5A-0000-1000-8000-00805F9B34FB");
                data.writeString(descriptorUuid);
                // The flag travels as 1 for true and 0 for false.
                data.writeInt(enabled ? 1 : 0);
                data.writeStrongInterface(callback);
                proxy.remote.transact(13, data, reply, 0);
                reply.readException();
                // readException comes first so a service-side exception is thrown before the
                // result int is read; nonzero means true.
                result = reply.readInt() != 0;

            } finally {
                // finally returns both pooled parcels whether or not the call succeeds.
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
        // Erasure makes the cast unchecked, so the original throwable is rethrown without
        // wrapping.
        throw (T) thrown;
    }

}
