/*
 * Runs one of two binder requests to the tag support service when invoked with the service proxy;
 * both are bound to a device id and a binder callback fixed at construction. Case 0 logs the
 * masked id and sends the id, a fixed long and the stub with transaction code 18, returning Unit.
 * Other cases map the option through SmartTagSwitchMaps first. Only options mapped to 1 or 2 reach
 * transaction 14, whose reply integer becomes the result; otherwise 1201 is returned with no call
 * made.
 */
package app.smarttag;

import android.os.Binder;
import android.os.Parcel;

import app.smarttag.SmartTagCallbackStub;

import app.bridge.PriorityConnectionStub;
import app.smarttag2.SmartTagSupportService;
import app.smarttag2.SmartTagSupportServiceProxy;

import app.log.Logger2;
import app.util.DeviceIdMasker;
import com.samsung.android.smarttagsdk.smarttag.base.data.TagPriorityConnectionOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Case 0 registers an RSSI callback and needs an SmartTagCallbackStub as callback. Every other case
 * requests priority connection and needs TagPriorityConnectionOptions as payload plus a
 * PriorityConnectionStub.
 */
public final class SmartTagRequestFunction extends Lambda implements Function1 {
    /**
     * Cast to a different stub type in each case, so pairing the wrong binder with a case fails
     * with ClassCastException at invoke time.
     */
    public final Binder callback;
    public final String deviceId;
    /**
     * Read only by the non-zero cases, where it must be a TagPriorityConnectionOptions or null.
     */
    public final Object payload;
    public final int caseIndex;

    public SmartTagRequestFunction(Object obj, String str, Binder binder, int caseId) {
        super(1);
        this.caseIndex = caseId;
        this.payload = obj;
        this.deviceId = str;
        this.callback = binder;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            SmartTagSupportService smartTagSupportService;
            SmartTagSupportServiceProxy proxy;
            Parcel wrap;
            Parcel output;
            switch (this.caseIndex) {
                case 0: {
                    smartTagSupportService = (SmartTagSupportService) obj;
                    Intrinsics.checkNotNullParameter(smartTagSupportService, "$this$useSafeSmartTagSupportService");
                    String str = this.deviceId;
                    // Only the logged copy is masked; the raw id goes into the parcel.
                    Logger2.i("SmartTagRssiManager", "registerRssiCallback", "deviceId: " + DeviceIdMasker.mask(str, false));
                    SmartTagCallbackStub saCallbackStub = (SmartTagCallbackStub) this.callback;
                    proxy = (SmartTagSupportServiceProxy) smartTagSupportService;
                    wrap = Parcel.obtain();
                    output = Parcel.obtain();
                    try {
                        wrap.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                        wrap.writeString(str);
                        // The write order of string, long and binder must match the order the
                        // remote side reads them in.
                        wrap.writeLong(200L);
                        wrap.writeStrongInterface(saCallbackStub);
                        proxy.remote.transact(18, wrap, output, 0);
                        output.readException();
                    } finally {
                        output.recycle();
                        wrap.recycle();
                    }
                    // Reached after finally has recycled both parcels, once readException found no
                    // remote error.
                    return Unit.INSTANCE;
                }
                default: {
                    smartTagSupportService = (SmartTagSupportService) obj;
                    Intrinsics.checkNotNullParameter(smartTagSupportService, "$this$useSafeSmartTagSupportService");
                    TagPriorityConnectionOptions tagPriorityConnectionOptions = (TagPriorityConnectionOptions) this.payload;
                    int optionCodeIndex;
                    // A null option gives -1 instead of indexing the switch table, which would
                    // throw on a null receiver.
                    if (tagPriorityConnectionOptions == null) {
                        optionCodeIndex = -1;
                    } else {
                        // The table holds 1 or 2 for the two mapped options and 0 for any other
                        // ordinal.
                        optionCodeIndex = SmartTagSwitchMaps.$SwitchMap$com$samsung$android$smarttagsdk$smarttag$base$data$TagPriorityConnectionOptions[tagPriorityConnectionOptions.ordinal()];
                    }
                    int resultCode;
                    // Example: an option whose ordinal is not in the table reads 0, so the method
                    // returns 1201 and sends nothing.
                    if (optionCodeIndex != 1 && optionCodeIndex != 2) {
                        resultCode = 1201;
                    } else {
                        PriorityConnectionStub priorityConnectionStub = (PriorityConnectionStub) this.callback;
                        String deviceId = this.deviceId;
                        proxy = (SmartTagSupportServiceProxy) smartTagSupportService;
                        wrap = Parcel.obtain();
                        output = Parcel.obtain();
                        try {
                            wrap.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                            wrap.writeString(deviceId);
                            // A leading 1 marks a present parcelable whose fields follow; 0 marks
                            // null, so the reader can tell them apart.
                            if (tagPriorityConnectionOptions != null) {
                                wrap.writeInt(1);
                                tagPriorityConnectionOptions.writeToParcel(wrap, 0);
                            } else {
                                wrap.writeInt(0);
                            }
                            wrap.writeStrongInterface(priorityConnectionStub);
                            proxy.remote.transact(14, wrap, output, 0);
                            output.readException();
                            // The result is the int the remote side wrote after the exception
                            // header.
                            resultCode = output.readInt();
                        } finally {
                            output.recycle();
                            wrap.recycle();
                        }
                    }
                    // Boxed to Integer here, while case 0 returns Unit, so callers get a different
                    // result type per case.
                    return resultCode;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
