/*
 * Abstract Binder base implementing RemoteService2, with a static transaction code fixed at zero.
 */
package binder;

import android.os.Binder;

public abstract class BinderStub extends Binder implements RemoteService2 {
    public static final int transactionCode;

    static {
        transactionCode = 0;
    }
}
