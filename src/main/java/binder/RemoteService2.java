/*
 * Extends IInterface without adding any methods, so implementors supply only asBinder.
 */
package binder;

import android.os.IInterface;

public interface RemoteService2 extends IInterface {
}
