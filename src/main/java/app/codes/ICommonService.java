/*
 * Empty Binder interface type; implementers supply only IInterface's asBinder.
 */
package app.codes;

import android.os.IInterface;

public interface ICommonService extends IInterface {

}
