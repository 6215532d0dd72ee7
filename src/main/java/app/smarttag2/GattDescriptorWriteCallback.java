/*
 * Binder interface with one callback reporting a write's boolean outcome.
 */
package app.smarttag2;

import android.os.IInterface;

public interface GattDescriptorWriteCallback extends IInterface {
    void onWriteComplete(boolean z);
}
