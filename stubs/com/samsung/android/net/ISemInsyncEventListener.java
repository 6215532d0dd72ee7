// Stand-in for the maker's framework listener interface com.samsung.android.net.ISemInsyncEventListener
// (not served; the MCF service interface checks binders for this descriptor): only what this app uses.
package com.samsung.android.net;

import android.os.IInterface;

public interface ISemInsyncEventListener extends IInterface {
}
