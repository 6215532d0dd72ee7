/*
 * Abstract Binder base for ICommonService; subclasses must still supply asBinder.
 */
package app.codes;

import android.os.Binder;

public abstract class CommonServiceBinder extends Binder implements ICommonService {
    public static final int transactionBase = 0;
}
