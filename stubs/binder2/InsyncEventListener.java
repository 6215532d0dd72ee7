// Stand-in for the maker's framework listener interface com.samsung.android.net.ISemInsyncEventListener
// (not served), under the name the MCF service interface uses: only what this app uses.
package binder2;

import android.os.IInterface;

public interface InsyncEventListener extends IInterface {
}
