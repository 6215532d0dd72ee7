/*
 * Abstract Binder stub for the support service that defines NO_TRANSACTION as 0.
 */
package app.smarttag2;

import android.os.Binder;

public abstract class SmartTagSupportServiceStub extends Binder implements SmartTagSupportService {
    public static final int NO_TRANSACTION = 0;
}
