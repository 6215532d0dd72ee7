/*
 * Binder interface for the support service that declares no methods itself.
 */
package app.smarttag2;

import android.os.IInterface;

public interface SmartTagSupportService extends IInterface {
}
