/*
 * Binder interface that declares nothing beyond what IInterface requires.
 */
package app.smarttag2;

import android.os.IInterface;

public interface SmartTagServiceMarker extends IInterface {
}
