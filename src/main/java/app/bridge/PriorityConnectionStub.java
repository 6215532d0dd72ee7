/*
 * Binder callback that resumes a waiting coroutine with the remote result, where kind chooses one
 * of two interfaces. Kind 0 serves the priority-connection listener: code 1 is an error carrying
 * an int code and a string, and code 2 is a success that resumes with Unit. Kind 1 serves the
 * plugin result callback: code 1 is a success that resumes with true, and code 2 is a failure that
 * resumes with an Exception naming the command.
 */
package app.bridge;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;
import app.exception.LeftBehindException;
import app.util2.HelperUtils;
import app.log.Logger2;
import kotlin.ResultKt;
import app.error.ErrorCodeHelpers;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class PriorityConnectionStub extends Binder implements IInterface {
    /**
     * Decides both the descriptor attached in the constructor and the branch taken in onTransact.
     */
    public final int kind;
    /**
     * Resumed by the handled transaction codes, with a result type that depends on kind: Unit or a
     * LeftBehindException for kind 0, and Boolean.TRUE or an Exception for kind 1.
     */
    public final CancellableContinuation continuation;

    public PriorityConnectionStub(CancellableContinuation cancellableContinuation, int i) {
        super();
        this.kind = i;
        this.continuation = cancellableContinuation;
        // Kind 1 gets the ResultCallback descriptor, and every other kind gets the
        // progress-listener descriptor.
        switch (i) {
            case 1:
                attachInterface(this, "com.samsung.android.fme.plugin.ble.ResultCallback");
                return;
            default:
                attachInterface(this, "com.samsung.android.oneconnect.smarttag.service.ITagPriorityConnectionProgressListener");
                return;
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        int i = this.kind;
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        Bundle bundle;
        String str;
        String commandName;
        CancellableContinuation cancellableContinuation = this.continuation;
        switch (this.kind) {
            case 0:
                // Only user call codes (1 to 16777215) are checked against the descriptor.
                if (i >= 1 && i <= 16777215) {
                    parcel.enforceInterface("com.samsung.android.oneconnect.smarttag.service.ITagPriorityConnectionProgressListener");
                }
                if (i == IBinder.INTERFACE_TRANSACTION) {
                    parcel2.writeString("com.samsung.android.oneconnect.smarttag.service.ITagPriorityConnectionProgressListener");
                } else if (i == 1) {
                    int readInt = parcel.readInt();
                    String readString = parcel.readString();
                    boolean z4 = Logger2.IS_USER_BUILD;
                    Logger2.logInfo("CoreAdapterImpl", "setLeftBehindAlert.onError", "errorCode:" + readInt);
                    // Error codes 1101 and 1201 fail with LeftBehindException(4, null), and every
                    // other code fails with LeftBehindException(5, null); for example, 1201 gives
                    // 4 and 1500 gives 5.
                    if (readInt != 1101 && readInt != 1201) {
                        cancellableContinuation.resumeWith(ResultKt.createFailure(new LeftBehindException(5, null)));
                    } else {
                        cancellableContinuation.resumeWith(ResultKt.createFailure(new LeftBehindException(4, null)));
                    }
                    parcel2.writeNoException();
                } else if (i != 2) {
                    return super.onTransact(i, parcel, parcel2, i2);
                } else {
                    Logger2.logInfo("CoreAdapterImpl", "setLeftBehindAlert.onSucceeded", "succeeded!");
                    cancellableContinuation.resumeWith(Unit.INSTANCE);
                    parcel2.writeNoException();
                }
                return true;
            default:
                if (i >= 1 && i <= 16777215) {
                    parcel.enforceInterface("com.samsung.android.fme.plugin.ble.ResultCallback");
                }
                if (i == IBinder.INTERFACE_TRANSACTION) {
                    parcel2.writeString("com.samsung.android.fme.plugin.ble.ResultCallback");
                } else if (i == 1) {
                    String readString2 = parcel.readString();
                    Parcelable.Creator creator = Bundle.CREATOR;
                    int readInt2 = parcel.readInt();
                    // An int of 0 before the Bundle means none was sent; otherwise the Bundle is
                    // built from the bytes that follow.
                    Object createFromParcel = readInt2 != 0 ? creator.createFromParcel(parcel) : null;
                    Bundle bundle3 = (Bundle) createFromParcel;
                    
                    // A null command name is replaced by an empty string before it is passed to
                    // the log helper.
                    if (readString2 == null) {
                        commandName = "";
                    } else {
                        commandName = readString2;
                    }
                    HelperUtils.logConcat("  ", commandName, " - success", "FmmSearchServiceImpl", "sendCommand");
                    cancellableContinuation.resumeWith(Boolean.TRUE);
                    parcel2.writeNoException();
                } else if (i != 2) {
                    // Codes other than 1, 2 and INTERFACE_TRANSACTION fall through to Binder's
                    // handling and leave the continuation untouched.
                    return super.onTransact(i, parcel, parcel2, i2);
                } else {
                    String readString3 = parcel.readString();
                    Parcelable.Creator creator2 = Bundle.CREATOR;
                    int readInt3 = parcel.readInt();
                    if (readInt3 != 0) {
                        bundle = (Bundle) creator2.createFromParcel(parcel);
                    } else {
                        bundle = null;
                    }
                    Bundle bundle4 = bundle;
                    parcel.readInt();
                    
                    if (readString3 == null) {
                        str = "";
                    } else {
                        str = readString3;
                    }
                    Logger2.logInfo("FmmSearchServiceImpl", "sendCommand", "  " + str + " - failed");
                    // The failure carries the command name in its message. For example, a name of
                    // ring gives "sendCommand - ring - failed", and a null name gives "sendCommand
                    // -  - failed".
                    Exception exception = new Exception("sendCommand - " + str + " - failed");
                    cancellableContinuation.resumeWith(ResultKt.createFailure(exception));
                    parcel2.writeNoException();
                }
                return true;
        }
    }
}
