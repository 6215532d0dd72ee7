/*
 * Function class whose kind selects one of five operations on a smart tag support service proxy,
 * exposed as shared constants. Kinds 0 and 1 call setSupportEnabled with true or false; kinds 2, 3
 * and 4 build raw binder transactions carrying only the interface token, with codes 26, 15 and 22.
 * Kind 3 returns the string list read from the reply and kind 4 maps a boolean reply to a
 * SmartTagResult, while the others return Unit. Each obtained parcel is recycled in a finally
 * block, and any thrown error passes through rethrow unchanged.
 */
package app.smarttag;

import android.os.Parcel;

import com.samsung.android.smarttagsdk.smarttag.base.data.SmartTagResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import smarttag.data.AgreementState;
import smarttag.data.ResultCode;
import app.smarttag2.SmartTagSupportServiceProxy;

import java.util.ArrayList;

public final class SmartTagServiceAction extends Lambda implements Function1 {
    /**
     * Any value other than 0 to 3 reaches the default branch, which performs the agreement query.
     */
    public final int kind;
    /**
     * The first constructor argument is the function arity, 1 for every constant.
     */
    public static final SmartTagServiceAction ENABLE_ACTION =
            new SmartTagServiceAction(1, 0);
    public static final SmartTagServiceAction DISABLE_ACTION =
            new SmartTagServiceAction(1, 1);
    public static final SmartTagServiceAction ACTION_26=
            new SmartTagServiceAction(1, 2);
    public static final SmartTagServiceAction GET_PRIORITY_TAGS=
            new SmartTagServiceAction(1, 3);
    public static final SmartTagServiceAction GET_AGREEMENT=
            new SmartTagServiceAction(1, 4);

    public SmartTagServiceAction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            // The argument must be a SmartTagSupportServiceProxy; kinds 2 to 4 use its remote
            // binder directly.
            SmartTagSupportServiceProxy smartTagSupportServiceManager = (SmartTagSupportServiceProxy) o;
            switch (kind) {
                case 0:
                    smartTagSupportServiceManager.setSupportEnabled(true);
                    return Unit.INSTANCE;

                case 1:
                    smartTagSupportServiceManager.setSupportEnabled(false);
                    return Unit.INSTANCE;

                case 2:
                    final Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                        // This call carries nothing beyond the token and returns nothing, yet
                        // readException still surfaces a service-side exception.
                        smartTagSupportServiceManager.remote.transact(26, _data, _reply, 0);
                        _reply.readException();

                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return Unit.INSTANCE;

                case 3:


                        ArrayList<String> result;

                        final Parcel data = Parcel.obtain();
                        final Parcel reply = Parcel.obtain();

                        try {
                            data.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
                            smartTagSupportServiceManager.remote.transact(
                                    15,
                                    data,
                                    reply,
                                    0
                            );

                            reply.readException();

                            // createStringArrayList returns null when the reply holds a null list,
                            // and that null is returned as is.
                            result = reply.createStringArrayList();

                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                        return result;

                default:
                        final Parcel data1 = Parcel.obtain();
                        final Parcel reply1 = Parcel.obtain();

                        final boolean agreed;

                        try {
                            data1.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");

                            smartTagSupportServiceManager.remote.transact(
                                    22,
                                    data1,
                                    reply1,
                                    0
                            );

                            reply1.readException();

                            // A nonzero int counts as agreement. Example: reply 1 gives
                            // SmartTagResult(SUCCESS, AGREED, null); reply 0 gives
                            // SmartTagResult(ERROR, NOT_AGREED, null).
                            agreed = reply1.readInt() != 0;

                        } finally {
                            reply1.recycle();
                            data1.recycle();
                        }
                        return agreed
                                ? new SmartTagResult(ResultCode.SUCCESS, AgreementState.AGREED, null)
                                : new SmartTagResult(ResultCode.ERROR, AgreementState.NOT_AGREED, null);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked binder exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the original throwable propagates as is while the RuntimeException
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
